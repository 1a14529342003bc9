/*
 * The static init only writes one info log line; the private constructor prevents instances.
 */
package com.selsaria.project.utils.sdkinit;

import android.util.Log;

/**
 * ANR监控初始化。监控库不在本项目中，这里只记录启动
 */
public final class ANRWatchDogInit {

    private ANRWatchDogInit() {
    }

    public static void init() {
        Log.i("ANRWatchDogInit", "ANR watchdog not included");
    }
}
