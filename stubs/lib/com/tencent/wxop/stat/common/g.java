package com.tencent.wxop.stat.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the MTA SDK's settings store com.tencent.wxop.stat.common.g (not served here):
 * a(Context) gives the store, b(key) reads a value (null if absent), c(key, value) writes one.
 * Kept in the app's own SharedPreferences.
 */
public final class g {

    private final SharedPreferences preferences;

    private g(Context context) {
        preferences = context.getSharedPreferences("wxop_stat_settings", Context.MODE_PRIVATE);
    }

    public static g a(Context context) {
        return new g(context);
    }

    public String b(String key) {
        return preferences.getString(key, null);
    }

    public void c(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
