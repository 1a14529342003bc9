package com.xuexiang.xui.utils;

import com.xuexiang.xui.XUI;

/** Stand-in for XUI's ResUtils (not served here): k = getString, l and getStringArray = string arrays, from XUI.b(). */
public final class ResUtils {

    private ResUtils() {
    }

    public static String k(int resId) {
        return XUI.b().getString(resId);
    }

    public static String[] l(int resId) {
        return getStringArray(resId);
    }

    public static String[] getStringArray(int resId) {
        return XUI.b().getResources().getStringArray(resId);
    }
}
