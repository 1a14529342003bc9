package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.xuexiang.xutil.app.ActivityLifecycleHelper;

/**
 * Stand-in for XUtil's entry class (not served here): init(Application) keeps the app context and
 * starts tracking the open activities; d() gives that tracker, c() finishes every activity and
 * kills the process (exitApp).
 */
public final class XUtil {

    private static Context context;

    private static final ActivityLifecycleHelper HELPER = new ActivityLifecycleHelper();

    private XUtil() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(HELPER);
    }

    public static Context getContext() {
        return context;
    }

    public static ActivityLifecycleHelper d() {
        return HELPER;
    }

    public static void c() {
        HELPER.b();
        Process.killProcess(Process.myPid());
    }
}
