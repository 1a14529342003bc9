/*
 * Derives a verify key from the login key stored in UserInfo.
 */
package com.selsaria.project.utils.safeverify;

import com.selsaria.project.utils.user.UserInfo;

/**
 * 安全验证
 */
public class SafeVerify {

    /**
     * 获取验证KEY：登录KEY去掉前8位（"session="），与网页取得的KEY相同
     *
     * @return 验证KEY
     */
    public static String getVerifyKey() {
        String key = UserInfo.getKey();
        // A missing key, or one of 8 characters or fewer, gives null; a 12-character key returns
        // its last 4 characters.
        if (key != null && key.length() > 8) {
            return key.substring(8);
        }
        return null;
    }
}
