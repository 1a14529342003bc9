package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Stand-in for XUI's CountDownButtonHelper (not served here): start() disables the button and
 * shows the seconds left on it each second; at the end, or on d() (cancel), the button gets its
 * text back and is enabled again.
 */
public class CountDownButtonHelper {

    private final TextView button;

    private final CharSequence text;

    private final CountDownTimer timer;

    public CountDownButtonHelper(TextView button, int seconds) {
        this.button = button;
        this.text = button.getText();
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }

    public void d() {
        timer.cancel();
        reset();
    }

    private void reset() {
        button.setText(text);
        button.setEnabled(true);
    }
}
