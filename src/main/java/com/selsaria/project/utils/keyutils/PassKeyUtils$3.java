package com.selsaria.project.utils.keyutils;

import android.view.View;

class PassKeyUtils$3 implements View.OnClickListener {
    PassKeyUtils$3() {
    }

    /**
     * Clicks on this listener have no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
