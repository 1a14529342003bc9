package com.tencent.a.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the missing h of the MID classes: h and i hand back what they are given (no decoding here), d tells
 * whether the app holds a permission.
 */
public class h {

    public static String h(String s) {
        return s;
    }

    public static String i(String s) {
        return s;
    }

    public static boolean d(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
