/*
 * Keeps one MiniLoadingDialog per instance. showLoading closes any earlier dialog and shows a new
 * one for the given activity. updateMessage passes new text to the dialog only when both the
 * dialog and the text are non-null, and dismissLoading closes the dialog, so it needs a
 * showLoading call first.
 */
package com.selsaria.project.utils;

import android.app.Activity;

import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public class LoadingUtils {

    private MiniLoadingDialog dialog;

    public void showLoading(Activity activity, String message) {
        // 加载页面; a dialog still shown from an earlier call is closed first
        if (dialog != null) dialog.dismiss();
        dialog = WidgetUtils.d(activity);
        dialog.h(message);
        dialog.show();
    }

    public void dismissLoading() {
        dialog.dismiss();
    }

    public void updateMessage(String message) {
        if (dialog != null && message != null) {
            dialog.h(message);
        }
    }

}
