package com.selsaria.project.utils.keyutils;

import android.view.View;

class PassKeyUtils$1 implements View.OnClickListener {
    PassKeyUtils owner;
    PassKeyUtils$1() {
    }

    @Override
    public void onClick(View v) {
        // owner must be assigned before a click; this detaches the keyboard view from parent.
        this.owner.parent.removeView(this.owner.keyboardView);
    }
}
