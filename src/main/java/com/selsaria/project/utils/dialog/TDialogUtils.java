package com.selsaria.project.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * described 提示弹窗
 */

public class TDialogUtils {

    /**
     * 普通弹窗
     *
     * @param context
     * @param content 弹窗内容
     */
    public TDialogUtils(Context context, String content) {
        // The dialog is built inside the constructor and the instance keeps no fields, so nothing
        // can be done with it afterwards.
        new MaterialDialog.Builder(context)
                .g(content)
                .p("确定")
                .q();
    }

    /**
     * 带标题的弹窗
     *
     * @param context
     * @param title       弹窗标题
     * @param content     弹窗内容
     * @param confirmText 按钮文字
     * @param cancelText  未使用
     */
    public TDialogUtils(Context context, String title, String content, String confirmText, boolean cancelText) {
        new MaterialDialog.Builder(context)
                .s(title)
                .g(content)
                .p(confirmText)
                .q();
    }

    /**
     * 询问弹窗
     *
     * @param context
     * @param title      弹窗标题
     * @param content    弹窗内容
     * @param cancelText 第二个按钮文字
     */
    public TDialogUtils(Context context, String title, String content, String cancelText) {
        // Both handlers only dismiss the dialog, so the caller learns nothing about which button
        // was pressed.
        DialogLoader.d().b(context, title, content,
                (dialog, which) -> dismissFirst(dialog, which),
                cancelText,
                (dialog, which) -> dismissSecond(dialog, which));
    }

    /**
     * 询问弹窗
     *
     * @param context
     * @param title           标题
     * @param content         内容
     * @param cancelText      第二个按钮文字
     * @param onPrimarySelect 点击回调
     */
    public TDialogUtils(Context context, String title, String content, String cancelText, TDialogSelect onPrimarySelect) {
        // The confirm button (before cancelText) calls onPrimary and the cancel button calls
        // onSecondary. onPrimarySelect must not be null, because both handlers call it without a
        // check.
        DialogLoader.d().b(context, title, content,
                (dialog, which) -> onPrimarySelect(onPrimarySelect, dialog, which),
                cancelText,
                (dialog, which) -> onSecondarySelect(onPrimarySelect, dialog, which));
    }


    /**
     * The callback runs before dismiss. The which argument is ignored.
     */
    private static void onPrimarySelect(TDialogSelect mOnPrimarySelect, DialogInterface dialog, int which) {
        mOnPrimarySelect.onPrimary();
        dialog.dismiss();
    }

    private static void onSecondarySelect(TDialogSelect mOnPrimarySelect, DialogInterface dialog, int which) {
        mOnPrimarySelect.onSecondary();
        dialog.dismiss();
    }

    private static void dismissFirst(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissSecond(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
