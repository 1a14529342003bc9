/*
 * On construction, copies UserNotice.isInstallation() into a static flag read through
 * isNoticeAccepted, then sets UserNotice's wifi-up flag to false.
 */
package com.selsaria.project;

import android.util.Log;

import com.selsaria.project.utils.user.UserNotice;

public class  Installation {
    private final String tag = "app";
    /**
     * Stays true until an instance is built.
     */
    private static boolean noticeAccepted = true;

    public Installation() {
        Log.d(tag,"首次安装");
        noticeAccepted = UserNotice.isInstallation();
        this.markNoticeShown();
    }

    public static boolean isNoticeAccepted() {
        return Installation.noticeAccepted;
    }

    private void markNoticeShown() {
        UserNotice.setWifiUp(false);
    }
}
