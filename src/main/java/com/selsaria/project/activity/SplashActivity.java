/*
 * Decides where the app goes after the splash: G continues at once when privacy agreement is
 * already stored, otherwise it shows the privacy dialog, and only that dialog's confirm callback
 * stores the agreement and continues. navigateToNextPage opens MainActivity when TokenUtils
 * reports a token and LoginActivity otherwise, then finishes the splash.
 */
package com.selsaria.project.activity;

import android.view.KeyEvent;

import com.selsaria.project.R;
import com.selsaria.project.utils.SettingUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.Utils;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @Description: 闪屏页
 */
public class SplashActivity extends BaseSplashActivity implements CancelAdapt {

    @Override
    protected long B() {
        // Returns a fixed 100L to the base class.
        return 100L;
    }

    @Override
    protected void F() {
        // Passes start_page to D, then true to H.
        D(R.drawable.start_page);

        H(true);
    }

    /**
     * 闪屏结束后的跳转
     */
    @Override
    protected void G() {
        if (SettingUtils.isAgreePrivacy()) {//已同意隐私协议
            navigateToNextPage();
        } else {
            Utils.showPrivacyDialog(this, (dialog, which) -> {
                /** 同意授权隐私协议 */
                onDialogConfirmed(dialog, which);
            });
        }
    }

    /**
     * Agreement is saved before navigating, so the next launch takes the direct path in G.
     */
    private void onDialogConfirmed(MaterialDialog dialog, DialogAction which) {
        SettingUtils.setAgreePrivacy(true);
        dialog.dismiss();
        navigateToNextPage();
    }

    private void navigateToNextPage() {
        if (TokenUtils.hasToken()) {
            ActivityUtils.d(MainActivity.class);
        } else {
            ActivityUtils.d(LoginActivity.class);
        }
        // Finishing removes the splash, so back from the next screen does not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown runs only when KeyboardUtils.k(keyCode) is true; otherwise false is
        // returned without calling it.
        return KeyboardUtils.k(keyCode) && super.onKeyDown(keyCode, event);
    }

}
