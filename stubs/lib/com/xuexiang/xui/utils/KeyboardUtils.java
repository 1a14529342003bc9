package com.xuexiang.xui.utils;

import android.view.KeyEvent;

/** Stand-in for XUI's KeyboardUtils (not served here): k(keyCode) is false for the back and home keys (onDisableBackKeyDown). */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static boolean k(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME;
    }
}
