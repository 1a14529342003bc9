/*
 * The static init only writes one info log line with the application's package name; the private
 * constructor prevents instances.
 */
package com.selsaria.project.utils.sdkinit;

import android.app.Application;
import android.util.Log;

/**
 * 友盟统计初始化。统计服务不在本项目中，这里只记录启动
 */
public final class UMengInit {

    private UMengInit() {
    }

    public static void init(Application application) {
        Log.i("UMengInit", "analytics not included: " + application.getPackageName());
    }
}
