/*
 * Sends debug-level log lines only while BaseConfig.DEBUG is true; otherwise each call does
 * nothing.
 */
package com.melterex.update.utils;

import android.util.Log;

import com.melterex.update.common.BaseConfig;

public class UpdateLog {

    public static void log(String tag, String msg) {
        if (BaseConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
