package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for XUI's MiniLoadingDialog (not served here): a spinner with a message; h(message) sets the message. */
public class MiniLoadingDialog extends Dialog {

    private final TextView message;

    public MiniLoadingDialog(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void h(String text) {
        message.setText(text);
    }
}
