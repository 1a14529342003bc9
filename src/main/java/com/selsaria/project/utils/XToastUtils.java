/*
 * Shows styled XToast messages (normal, success, warning, error, and an exception's message) using
 * the context returned by XUI.b(). The static block runs the XToast.Config setup once, when the
 * class loads and before the first toast.
 */
package com.selsaria.project.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * Toast相关工具类
 *
 */
public final class XToastUtils {

    static {
        XToast.Config.j()
                .k(200)
                .i(false);
    }

    private XToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 普通样式显示Toast
     *
     * @param msg 显示的文字
     */
    @MainThread
    public static void showNormal(@NonNull CharSequence msg) {
        // Marked @MainThread like every show method here; the toast is built and shown in one
        // call.
        XToast.b(XUI.b(), msg).show();
    }

    /**
     * 显示异常Toast
     *
     * @param error 显示的异常
     */
    @MainThread
    public static void showThrowable(@NonNull Throwable error) {
        // getMessage can be null for an exception created without a message, and that null is
        // passed on as the toast text.
        XToast.b(XUI.b(), error.getMessage()).show();
    }

    /**
     * 成功样式显示Toast
     *
     * @param msg 显示的文字
     */
    @MainThread
    public static void showSuccess(@NonNull CharSequence msg) {
        XToast.d(XUI.b(), msg).show();
    }

    /**
     * 警告样式显示Toast
     *
     * @param msg 显示的文字
     */
    @MainThread
    public static void showWarning(@NonNull CharSequence msg) {
        XToast.h(XUI.b(), msg).show();
    }

    /**
     * 失败样式显示Toast
     *
     * @param msg 显示的文字
     */
    @MainThread
    public static void showError(@NonNull CharSequence msg) {
        XToast.f(XUI.b(), msg).show();
    }
}
