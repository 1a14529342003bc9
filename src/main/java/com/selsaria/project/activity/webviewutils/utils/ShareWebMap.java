/*
 * Process-wide string key-value store in a static HashMap created on the first put; reads before
 * any put return null, and every access logs its key and value.
 */
package com.selsaria.project.activity.webviewutils.utils;

import android.util.Log;

import java.util.HashMap;

public class ShareWebMap {


    public static HashMap<String, String> map;

    private static String logTag = "ShareWebMap";

    public static String getValue(String key) {
        String value = null;
        if (map != null) {
            value = map.get(key);
            Log.i(logTag, "getKey key:" + key + " value:" + value);
        }
        return value;
    }

    public static void putValue(String key, String value) {
        if (map == null) {
            map = new HashMap<>();
        }
        Log.i(logTag, "putMap key:" + key + " value:" + value);
        map.put(key, value);
    }

}
