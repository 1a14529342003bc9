/*
 * Holds the login token in a static field mirrored in MMKV under one key, and tears down login
 * state on logout. loadToken must run first at startup because it initialises MMKVUtils before
 * reading. saveToken and clearToken update the field and the store together.
 */
package com.selsaria.project.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.activity.LoginActivity;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * Token
 */
public final class TokenUtils {


    private static String token;

    private TokenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void clearToken() {
        token = null;
        // Removing the key, rather than blanking it, is what makes hasToken return false
        // afterwards.
        MMKVUtils.remove("com.selsaria.utils.KEY_TOKEN");
    }

    /**
     * 保存token
     *
     */
    public static boolean trySaveToken(String newToken) {
        // The token is saved, and true returned, only when this check on newToken returns false.
        if (!com.xuexiang.xutil.common.StringUtils.b(newToken)) {
            TokenUtils.saveToken(newToken);
            return true;
        }
        return false;
    }

    // 退出登录
    public static void logout() {
        // Logout runs in this order: the token is cleared, the push alias is deleted, and each
        // saved login field in the mmkv_login store is blanked. The privacy flag is then set to
        // agreed, and finally ActivityUtils.d is called with LoginActivity.
        clearToken();

        //极光推送
        JPushInterface.deleteAlias(MyApp.getAppContext(), UserInfo.getTdmId());

        String mmkv_login = MyApp.getAppContext().getString(R.string.mmkv_login);

        MMKVUtils.putString(mmkv_login, MyApp.getAppContext().getString(R.string.mmkv_login_UserId), "");
        MMKVUtils.putString(mmkv_login, MyApp.getAppContext().getString(R.string.mmkv_login_UserArrShop), "");
        MMKVUtils.putString(mmkv_login, MyApp.getAppContext().getString(R.string.mmkv_login_UserPass), "");
        MMKVUtils.putString(mmkv_login, MyApp.getAppContext().getString(R.string.mmkv_login_MarId), "");
        MMKVUtils.putString(mmkv_login, MyApp.getAppContext().getString(R.string.mmkv_login_tdmID), "");
        MMKVUtils.putString(mmkv_login, MyApp.getAppContext().getString(R.string.mmkv_login_HeadImageUrl), "");
        MMKVUtils.putString(mmkv_login, MyApp.getAppContext().getString(R.string.mmkv_login_key), "");

        SettingUtils.setAgreePrivacy(true);

        ActivityUtils.d(LoginActivity.class);
    }

    public static boolean hasToken() {
        // Checks only that the key exists, so a saved empty string still counts as a token.
        return MMKVUtils.containsKey("com.selsaria.utils.KEY_TOKEN");
    }

    /**
     * 加载token
     */
    public static void loadToken(Context context) {
        MMKVUtils.init(context);
        token = MMKVUtils.getString("com.selsaria.utils.KEY_TOKEN", "");
    }

    /**
     * 保存token
     */
    public static void saveToken(String newToken) {
        TokenUtils.token = newToken;
        MMKVUtils.putValue("com.selsaria.utils.KEY_TOKEN", newToken);
    }


}
