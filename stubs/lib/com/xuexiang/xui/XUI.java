package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

/** Stand-in for XUI's entry class (not served here): init(Application) keeps the app context, b() gives it. */
public final class XUI {

    private static Context context;

    private XUI() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context b() {
        return context;
    }
}
