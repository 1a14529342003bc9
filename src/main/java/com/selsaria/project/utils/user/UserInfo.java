/*
 * Reads and writes the logged-in account's fields in one MMKV store through MMKVUtils, each field
 * under its own key name. The store name and every key are loaded from string resources when the
 * class is first used, so MyApp.getAppContext() must already return a context by then. Every
 * getter and setter goes through that same store, so a value written by a setter is what the
 * matching getter returns later.
 */
package com.selsaria.project.utils.user;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.utils.MMKVUtils;

public class UserInfo {
    /**
     * Store name used by every getter and setter below; the other fields are key names inside this
     * store.
     */
    private static final String loginStore = MyApp.getAppContext().getString(R.string.mmkv_login);
    private static final String userArrShop = MyApp.getAppContext().getString(R.string.mmkv_login_UserArrShop);
    private static final String tdmId = MyApp.getAppContext().getString(R.string.mmkv_login_tdmID);
    private static final String userId = MyApp.getAppContext().getString(R.string.mmkv_login_UserId);
    private static final String userPass = MyApp.getAppContext().getString(R.string.mmkv_login_UserPass);
    private static final String headImageUrl = MyApp.getAppContext().getString(R.string.mmkv_login_HeadImageUrl);
    private static final String marId = MyApp.getAppContext().getString(R.string.mmkv_login_MarId);
    private static final String createTime = MyApp.getAppContext().getString(R.string.mmkv_login_createTime);
    private static final String allUser = MyApp.getAppContext().getString(R.string.mmkv_login_allUser);
    private static final String key = MyApp.getAppContext().getString(R.string.mmkv_login_key);
    private static final String types = MyApp.getAppContext().getString(R.string.mmkv_login_types);
    private static final String shopId = MyApp.getAppContext().getString(R.string.mmkv_login_shopId);
    private static final String parentId = MyApp.getAppContext().getString(R.string.mmkv_login_ParentId);


    public static String getAllUser() {
        return MMKVUtils.getStringFrom(loginStore, allUser);
    }

    public static String getCreateTime() {
        return MMKVUtils.getStringFrom(loginStore, createTime);
    }

    public static String getHeadImageUrl() {
        return MMKVUtils.getStringFrom(loginStore, headImageUrl);
    }

    /**
     * Stored as an int, like the parent and shop ids; every other field is kept as a string.
     */
    public static int getTdmId() {
        return MMKVUtils.getIntFrom(loginStore, tdmId);
    }

    public static String getKey() {
        return MMKVUtils.getStringFrom(loginStore, key);
    }

    public static String getMarId() {
        return MMKVUtils.getStringFrom(loginStore, marId);
    }

    public static String getUserArrShop() {
        return MMKVUtils.getStringFrom(loginStore, userArrShop);
    }

    public static int getParentId() {
        return MMKVUtils.getIntFrom(loginStore, parentId);
    }

    public static String getUserPass() {
        return MMKVUtils.getStringFrom(loginStore, userPass);
    }

    public static String getUserId() {
        return MMKVUtils.getStringFrom(loginStore, userId);
    }

    public static int getShopId() {
        return MMKVUtils.getIntFrom(loginStore, shopId);
    }

    /**
     * 是否有上级账号
     *
     * @return boolean 是/否
     */
    public static boolean hasParent() {
        // Derived from the stored parent id: 12 gives true, while 0 or any negative value gives
        // false.
        return getParentId() > 0;
    }

    public static void setAllUser(String returnUsers) {

        // The key field can be named bare here because the parameter is called returnUsers and
        // does not shadow it.
        MMKVUtils.putString(loginStore, allUser, returnUsers);
    }

    public static void setCreateTime(String createTime) {
        // The class qualifier is needed because the parameter shadows the static key field;
        // without it the value itself would be passed as the key.
        MMKVUtils.putString(loginStore, UserInfo.createTime, createTime);
    }

    public static void setHeadImageUrl(String headImageUrl) {
        MMKVUtils.putString(loginStore, UserInfo.headImageUrl, headImageUrl);
    }

    public static void setTdmId(int TDMID) {
        MMKVUtils.putInt(loginStore, UserInfo.tdmId, TDMID);
    }

    public static void setKey(String key) {
        MMKVUtils.putString(loginStore, UserInfo.key, key);
    }

    public static void setMarId(String marId) {
        MMKVUtils.putString(loginStore, UserInfo.marId, marId);
    }

    public static void setUserArrShop(String userArrShop) {
        MMKVUtils.putString(loginStore, UserInfo.userArrShop, userArrShop);
    }

    public static void setParentId(int ParentId) {

        // Here parentId is the key field, because the parameter is spelled ParentId and Java names
        // are case sensitive.
        MMKVUtils.putInt(loginStore, parentId, ParentId);
    }

    public static void setUserPass(String userPass) {
        MMKVUtils.putString(loginStore, UserInfo.userPass, userPass);
    }

    public static void setUserId(String userId) {
        MMKVUtils.putString(loginStore, UserInfo.userId, userId);
    }

    public static void setShopId(int shopId) {
        MMKVUtils.putInt(loginStore, UserInfo.shopId, shopId);
    }

    public static void setTypes(int types) {
        MMKVUtils.putInt(loginStore, UserInfo.types, types);
    }
}
