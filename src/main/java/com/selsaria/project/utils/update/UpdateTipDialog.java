/*
 * Shows a yes-or-no prompt from an activity that draws no layout of its own. showUpdateTip starts
 * the activity with the message stored in an extra, and onCreate shows the message through
 * DialogLoader. The yes button calls openDownloadPage, which opens a web page through
 * Utils.openWebPage. Because the activity is the dialog's dismiss listener, any dismissal finishes
 * it, so the activity lasts only as long as its dialog.
 */
package com.selsaria.project.utils.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selsaria.project.utils.Utils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xupdate.XUpdate;

public class UpdateTipDialog extends AppCompatActivity implements DialogInterface.OnDismissListener {

    /**
     * Both showUpdateTip and onCreate use this key, so the message arrives only if the two match.
     */
    private final static String KEY_CONTENT = "com.selsaria.utils.update.KEY_CONTENT";

    public static void showUpdateTip(String content) {
        Intent intent = new Intent(XUpdate.d(), UpdateTipDialog.class);
        intent.putExtra(KEY_CONTENT, content);
        // NEW_TASK lets startActivity succeed when the context returned by XUpdate.d is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XUpdate.d().startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra(KEY_CONTENT);
        // A missing or empty extra falls back to a default slow-download prompt, so the dialog
        // never shows a blank message.
        if (TextUtils.isEmpty(content)) {
            content = "应用下载速度太慢了，是否考虑切换蒲公英下载？";
        }
        // Registering this activity as the dismiss listener routes every dismissal to onDismiss,
        // which calls finish.
        DialogLoader.d().a(this, content, "是", (dialog, which) -> openDownloadPage(dialog, which), "否").setOnDismissListener(this);

    }

    private void openDownloadPage(DialogInterface dialog, int which) {
        // Dismissing first leads to onDismiss and finish; the web page is still opened from this
        // activity as the context.
        dialog.dismiss();
        Utils.openWebPage(UpdateTipDialog.this, "https://baidu.com");
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        finish();
    }
}
