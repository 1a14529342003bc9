/*
 * Receives xupdate failures in a. It shows each UpdateError as a toast when showToast is set, and
 * for error code 4000 it also launches UpdateTipDialog with a download-failure prompt. The
 * no-argument constructor turns the toast on.
 */
package com.selsaria.project.utils.update;

import com.selsaria.project.utils.XToastUtils;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public class CustomUpdateFailureListener implements OnUpdateFailureListener {

    private boolean showToast;

    public CustomUpdateFailureListener() {
        this(true);
    }

    public CustomUpdateFailureListener(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void a(UpdateError error) {
        if (showToast) {
            XToastUtils.showThrowable(error);
        }
        // This check does not depend on showToast, so code 4000 opens the prompt even when toasts
        // are off.
        if (error.getCode() == 4000) {
            UpdateTipDialog.showUpdateTip("应用下载失败，是否考虑切换蒲公英下载？");
        }
    }
}
