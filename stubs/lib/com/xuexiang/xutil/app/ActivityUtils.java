package com.xuexiang.xutil.app;

import android.content.Intent;

import com.xuexiang.xutil.XUtil;

/** Stand-in for XUtil's ActivityUtils (not served here): d(cls) starts the activity from the app context (startActivity). */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void d(Class<?> cls) {
        XUtil.getContext().startActivity(new Intent(XUtil.getContext(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
