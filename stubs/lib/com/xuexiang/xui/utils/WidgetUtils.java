package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Stand-in for XUI's WidgetUtils (not served here): a(activity) clears the window background
 * (clearActivityBackground), d(context) makes a MiniLoadingDialog.
 */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    public static void a(Activity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }

    public static MiniLoadingDialog d(Context context) {
        return new MiniLoadingDialog(context);
    }
}
