package com.xuexiang.xutil.common;

import android.os.SystemClock;

/**
 * Stand-in for XUtil's ClickUtils (not served here): exitBy2Click(interval, listener) calls t() on
 * a first press and e() on a second press within interval ms.
 */
public final class ClickUtils {

    public interface OnClick2ExitListener {
        void t();

        void e();
    }

    private static long lastPress;

    private ClickUtils() {
    }

    public static void exitBy2Click(long interval, OnClick2ExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (lastPress != 0 && now - lastPress <= interval) {
            lastPress = 0;
            listener.e();
        } else {
            lastPress = now;
            listener.t();
        }
    }
}
