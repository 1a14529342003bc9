/*
 * Shows a dialog whose only content is a spinning ProgressBar and can cancel itself: showFor
 * builds and shows the dialog, then posts a cancel to the main looper to run after the given
 * delay.
 */
package com.jalnevel.library.loadingDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Extends Dialog; it shows a spinning progress bar.
 */
public class LoadingDialog extends Dialog {

    protected LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    /**
     * Shows a loading dialog that cancels itself after delayMillis.
     */
    public static LoadingDialog showFor(Context context, long delayMillis) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        // The cancel runs on the main thread once delayMillis has passed. The caller can still
        // cancel the returned dialog earlier.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
            }
        }, delayMillis);
        return dialog;
    }

    public static class Builder {


    }

}
