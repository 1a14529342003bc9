package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Stand-in for XUI's MaterialDialog (not served here), an AlertDialog. Builder: r/s = title,
 * e/g = content, o/p = positiveText, k = negativeText, n/m = onPositive/onNegative,
 * a = autoDismiss (a button press dismisses after its callback, default true), c = cancelable,
 * b = build, q = show. t(text) sets the content, i() gives the content TextView.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void a(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    private final Builder builder;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        // Always set, so that the content view is shown even when t() brings the text later.
        setMessage(builder.content == null ? "" : builder.content);
        setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog always dismisses on a button; these listeners leave that to autoDismiss.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> onButton(DialogAction.POSITIVE, builder.onPositive));
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> onButton(DialogAction.NEGATIVE, builder.onNegative));
    }

    private void onButton(DialogAction which, SingleButtonCallback callback) {
        if (callback != null) {
            callback.a(this, which);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public void t(CharSequence content) {
        setMessage(content);
    }

    public TextView i() {
        create();
        return findViewById(android.R.id.message);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private boolean autoDismiss = true;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder r(int titleRes) {
            return s(context.getText(titleRes));
        }

        public Builder s(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder e(int contentRes) {
            return g(context.getText(contentRes));
        }

        public Builder g(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder o(int positiveRes) {
            return p(context.getText(positiveRes));
        }

        public Builder p(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder k(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder n(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder m(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder a(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder c(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog b() {
            return new MaterialDialog(this);
        }

        public MaterialDialog q() {
            MaterialDialog dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
