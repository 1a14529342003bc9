/*
 * Keeps one static Handler bound to the main looper of the MainActivity given to init.
 */
package com.selsaria.project.utils;

import android.os.Handler;

import com.selsaria.project.activity.MainActivity;

/**
 * 主线程Handler，由主页面创建
 */
public class MainHandler {

    private static Handler handler;

    public static void init(MainActivity activity) {
        // Each call replaces any earlier Handler with a new one.
        handler = new Handler(activity.getMainLooper());
    }
}
