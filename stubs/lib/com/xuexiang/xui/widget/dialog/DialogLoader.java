package com.xuexiang.xui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for XUI's DialogLoader (not served here): shows confirm dialogs that are not cancelable.
 * d() = getInstance(); b = showConfirmDialog(content, submit, ..., cancel, ...), c = the same with
 * a title, a = the same whose cancel button only closes the dialog.
 */
public class DialogLoader {

    private static final DialogLoader INSTANCE = new DialogLoader();

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    public static DialogLoader d() {
        return INSTANCE;
    }

    public Dialog a(Context context, String content, String submitText,
                    DialogInterface.OnClickListener submitListener, String cancelText) {
        return b(context, content, submitText, submitListener, cancelText, (dialog, which) -> dialog.dismiss());
    }

    public Dialog showConfirmDialog(Context context, String content, String submitText,
                                    DialogInterface.OnClickListener submitListener, String cancelText,
                                    DialogInterface.OnClickListener cancelListener) {
        return c(context, null, content, submitText, submitListener, cancelText, cancelListener);
    }

    public Dialog b(Context context, String content, String submitText,
                    DialogInterface.OnClickListener submitListener, String cancelText,
                    DialogInterface.OnClickListener cancelListener) {
        return c(context, null, content, submitText, submitListener, cancelText, cancelListener);
    }

    public Dialog c(Context context, String title, String content, String submitText,
                    DialogInterface.OnClickListener submitListener, String cancelText,
                    DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(submitText, submitListener)
                .setNegativeButton(cancelText, cancelListener)
                .setCancelable(false)
                .show();
    }
}
