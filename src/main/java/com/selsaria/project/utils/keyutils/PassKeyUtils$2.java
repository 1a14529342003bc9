package com.selsaria.project.utils.keyutils;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class PassKeyUtils$2 implements View.OnClickListener {
    List digitViews;
    PassKeyUtils owner;
    PassKeyUtils$2() {
    }

    @Override
    public void onClick(View v) {
        // Clears the view at the last entered position, so digitViews order must match entry
        // order; does nothing when nothing is entered.
        if (this.owner.inputPassword.length() > 0) {
            ((TextView)this.digitViews.get(this.owner.inputPassword.length() - 1)).setText("");
            this.owner.inputPassword = this.owner.inputPassword.substring(0, this.owner.inputPassword.length() - 1);
        }

    }
}
