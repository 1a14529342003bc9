package com.selsaria.project.utils.keyutils;

import android.view.View;
import android.widget.Button;

import java.util.List;

class PassKeyUtils$4 implements View.OnClickListener {
    List digitViews;
    PassKeyUtils owner;
    PassKeyUtils$4() {
    }

    @Override
    public void onClick(View v) {
        // Appends the key's text and masks one more view; once six characters are reached, reset
        // clears the views and hides the keyboard.
        if (this.owner.inputPassword.length() <= 6) {
            Button key = (Button)v;
            this.owner.inputPassword = this.owner.inputPassword + key.getText().toString();
            this.owner.fillMask(this.digitViews);
            if (this.owner.inputPassword.length() >= 6) {
                this.owner.reset(this.owner.inputPassword);
            }
        }

    }
}
