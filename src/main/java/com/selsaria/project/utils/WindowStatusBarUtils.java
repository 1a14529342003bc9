/*
 * Sets the status bar of an activity's window to a color given as a resource id.
 */
package com.selsaria.project.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class WindowStatusBarUtils {

    /**
     * 设置状态栏颜色
     *
     * @param colorRes 颜色资源
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The window is first allowed to draw system bar backgrounds; without this flag
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The resource id is resolved to a color value through ContextCompat.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
