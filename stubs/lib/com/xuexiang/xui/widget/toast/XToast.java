package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for XUI's XToast (not served here): b/d/f/h = normal/success/error/warning, each a
 * plain short Toast for the caller to show. Config.j() = get(); k(alpha) = setAlpha, which plain
 * system toasts cannot take; i(allowQueue): when false a new toast cancels the one before.
 */
public final class XToast {

    private static Toast last;

    private XToast() {
    }

    public static Toast b(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast d(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast f(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast h(Context context, CharSequence message) {
        return make(context, message);
    }

    private static Toast make(Context context, CharSequence message) {
        if (!Config.INSTANCE.allowQueue && last != null) {
            last.cancel();
        }
        last = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        return last;
    }

    public static final class Config {

        private static final Config INSTANCE = new Config();

        private boolean allowQueue = true;

        public static Config j() {
            return INSTANCE;
        }

        public Config k(int alpha) {
            return this;
        }

        public Config i(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }
    }
}
