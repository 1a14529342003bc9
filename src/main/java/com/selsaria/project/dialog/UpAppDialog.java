/*
 * Presents an app-update prompt built from an UpAppData passed to setAppData before the dialog is
 * shown. onCreate fills the version, title and content from that data, wires cancel to dismiss,
 * and wires download to start a PromptUpApp for the data's URL. Without data the dialog dismisses
 * itself as soon as it is created.
 */
package com.selsaria.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsaria.project.R;
import com.selsaria.project.fragment.other.entity.UpAppData;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.upapp.PromptUpApp;

public class UpAppDialog extends Dialog {
    UpAppData appData;


    public void setAppData(UpAppData appData) {
        this.appData = appData;
    }

    public UpAppDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upapp);
        try {
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setDimAmount(0);
            }
            // Alpha 160 of 255 on the background view, with window dimming turned off, gives the
            // translucent backdrop.
            findViewById(R.id.upapp_background).getBackground().setAlpha(160);
            // The version is shown with a "v" prefix, e.g. a versionName of 2.1 displays as v2.1.
            if (appData != null) {
                ((TextView) findViewById(R.id.upVersion)).setText("v"+appData.getVersionName());
                ((TextView) findViewById(R.id.upapp_title)).setText(appData.getUpdateTitle());
                ((TextView) findViewById(R.id.upapp_content)).setText(appData.getContent());
                findViewById(R.id.upapp_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpAppDialog.this.dismiss();
                    }
                });
                findViewById(R.id.upapp_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The dialog closes and the toast appears only if starting the update
                            // did not throw; a failure is logged and leaves the dialog open.
                            new PromptUpApp(UpAppDialog.this.getContext(), UpAppDialog.this.appData.getUrl()).startUpdate();
                            UpAppDialog.this.dismiss();
                            ToastUtils.show("后台下载更新");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Returning here skips the self-dismiss that handles missing data.
                return;
            }
            UpAppDialog.this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
