package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for XUI's BaseDialog (not served here): a Dialog showing the given layout. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }
}
