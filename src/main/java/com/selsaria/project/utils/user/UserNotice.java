/*
 * Keeps the user's notice switches as booleans in their own MMKV store, apart from the login data,
 * with the store and key names loaded from string resources at class load. Each is-method reads
 * one key and each setter writes that key back.
 */
package com.selsaria.project.utils.user;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.utils.MMKVUtils;

public class UserNotice {
    private static final String noticeStore = MyApp.getAppContext().getString(R.string.mmkv_notice);
    private static final String report = MyApp.getAppContext().getString(R.string.mmkv_notice_report);
    private static final String wifiUp = MyApp.getAppContext().getString(R.string.mmkv_notice_wifiUp);
    private static final String installation = MyApp.getAppContext().getString(R.string.mmkv_notice_installation);





    /**
     * 播报提示
     *
     * @return boolean 是/否
     */
    public static boolean isReport() {
        return MMKVUtils.getBooleanFrom(noticeStore,report);
    }

    /**
     * 安装提示
     *
     * @return boolean 是/否
     */
    public static boolean isInstallation() {
        return MMKVUtils.getBooleanFrom(noticeStore,installation);
    }

    /**
     * wifi上线提示
     *
     * @return boolean 是/否
     */
    public static boolean isWifiUp() {
        return MMKVUtils.getBooleanFrom(noticeStore,wifiUp);
    }

    public static void setInstallation(boolean value) {
        // Writes the same key that isInstallation reads, so the next read returns this value.
        MMKVUtils.putBoolean(noticeStore,installation, value);
    }

    public static void setWifiUp(boolean value) {

        MMKVUtils.putBoolean(noticeStore,wifiUp, value);
    }
}
