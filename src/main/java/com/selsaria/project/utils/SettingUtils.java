/*
 * Reads and writes the privacy-agreement flag through MMKVUtils under one key, giving false when
 * nothing has been stored yet.
 */
package com.selsaria.project.utils;

/**
 * 设置工具类
 */
public final class SettingUtils {

    /**
     * 工具类的构造方法
     */
    private SettingUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否同意隐私政策协议
     */
    public static boolean isAgreePrivacy() {
        return MMKVUtils.getBoolean("is_agree_privacy_key", false);
    }

    /**
     * 设置是否同意隐私政策协议
     */
    public static void setAgreePrivacy(boolean isAgree) {
        // TokenUtils.logout also sets this flag to true.
        MMKVUtils.putValue("is_agree_privacy_key", isAgree);
    }


}
