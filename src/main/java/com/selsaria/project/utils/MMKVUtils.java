/*
 * Static helpers over the Tencent MMKV key-value store: a default store cached on first use, named
 * stores fetched by id on each call, and typed put and get wrappers. init passes the application
 * context to MMKV and then records the default store; getDefaultStore falls back to the same call
 * if init has not run. The put methods return the boolean that the store call gives back. The
 * getString and getBoolean readers return the default value when the read throws.
 */
package com.selsaria.project.utils;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * <p>描述：MMKVManager工具类</p>
 */
public final class MMKVUtils {

    /**
     * Set by init or by the first getDefaultStore call, then reused; the named-store methods never
     * touch it.
     */
    private static MMKV defaultStore;

    private MMKVUtils() {
        // Throws so that even reflection cannot create an instance; every member is static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化MMKV
     *
     * @param context Context
     */
    public static void init(Context context) {

        // getApplicationContext is passed rather than context itself, so this call never receives
        // an Activity or other short-lived context.
        MMKV.u(context.getApplicationContext());
        defaultStore = MMKV.h();
    }

    /**
     * 获得指定storeId的MMKV操作store
     *
     * @param storeId storeId
     * @return MMKV
     */
    public static MMKV getStore(String storeId) {

        // Called anew for each putInt, putBoolean, putString and get...From call; nothing is
        // cached here.
        return MMKV.z(storeId);
    }

    /**
     * 默认MMKV操作store，也可以使用getStore(storeId)
     *
     * @return MMKV
     */
    public static MMKV getDefaultStore() {
        if (defaultStore == null) {
            defaultStore = MMKV.h();
        }
        return defaultStore;
    }

    /**
     * 往Store中添加键值对数据
     *
     * @param storeId storeId
     * @param key     键
     * @param value   值
     */
    public static boolean putInt(String storeId, String key, int value) {
        return getStore(storeId).n(key, value);
    }

    public static boolean putBoolean(String storeId, String key, boolean value) {
        return getStore(storeId).s(key, value);
    }

    public static boolean putString(String storeId, String key, String value) {
        return getStore(storeId).q(key, value);
    }

    /**
     * 根据存储数据的类型，存储在默认保存下
     *
     * @param key   键
     * @param value 值
     */
    public static boolean putValue(String key, Object value) {

        // The types are checked in this order and the first match wins, so a value that is both
        // Parcelable and a Set is stored as Parcelable. A null value, or any other type, returns
        // false without storing anything.
        if (value instanceof Integer) {
            return getDefaultStore().n(key, (Integer) value);
        } else if (value instanceof Float) {
            return getDefaultStore().m(key, (Float) value);
        } else if (value instanceof String) {
            return getDefaultStore().q(key, (String) value);
        } else if (value instanceof Boolean) {
            return getDefaultStore().s(key, (Boolean) value);
        } else if (value instanceof Long) {
            return getDefaultStore().o(key, (Long) value);
        } else if (value instanceof Double) {
            return getDefaultStore().l(key, (Double) value);
        } else if (value instanceof Parcelable) {
            return getDefaultStore().p(key, (Parcelable) value);
        } else if (value instanceof byte[]) {
            return getDefaultStore().t(key, (byte[]) value);
        } else if (value instanceof Set) {
            // A raw Set is passed on, so its element type is not checked here.
            return getDefaultStore().r(key, (Set) value);
        } else {
            return false;
        }
    }

    /**
     * 判断是否包含指定的key
     *
     * @param key key
     * @return true or false
     */
    public static boolean containsKey(String key) {
        return getDefaultStore().b(key);
    }

    /**
     * 根据key从Store中获取int值
     *
     * @param storeId       storeId
     * @param key           key
     * @return  保存的int值
     */
    public static int getIntFrom(String storeId, String key) {
        // Unlike getString and getBoolean, these from-store readers pass no default value and
        // catch nothing.
        return getStore(storeId).d(key);
    }

    public static String getStringFrom(String storeId, String key) {
        return getStore(storeId).e(key);
    }

    public static Boolean getBooleanFrom(String storeId, String key) {
        return getStore(storeId).c(key);
    }

    /**
     * 删除指定key的数据
     *
     * @param key 键值对
     */
    public static void remove(String key) {
        // remove returns the store as a SharedPreferences editor, and apply is called on it to
        // finish the edit.
        getDefaultStore().remove(key).apply();
    }

    public static String getString(String key, String defValue) {
        // Any exception from the read is printed and defValue is returned, so a failing read gives
        // the default instead of an exception.
        try {
            return getDefaultStore().getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Follows the same pattern as getString: a failing read prints the exception and yields
     * defValue.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return getDefaultStore().getBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

}
