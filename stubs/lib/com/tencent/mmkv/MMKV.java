package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

/**
 * Stand-in for Tencent's MMKV (its native library cannot load under Robolectric): each store is
 * the app's own SharedPreferences file "mmkv_" + id, so what is written is read back after a
 * restart. Members carry the shrunk names the app calls.
 */
public class MMKV {

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(String id) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        prefs = appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /** initialize */
    public static void u(Context context) {
        // Returns nothing and only keeps the context, where the library returns its root
        // directory.
        appContext = context.getApplicationContext();
    }

    /** defaultMMKV */
    public static MMKV h() {
        return new MMKV("mmkv.default");
    }

    /** mmkvWithID */
    public static MMKV z(String id) {
        return new MMKV(id);
    }

    public boolean n(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean m(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    public boolean q(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean s(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean o(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    /** A double is kept as the bits of a long. */
    public boolean l(String key, double value) {
        return o(key, Double.doubleToRawLongBits(value));
    }

    /** A Parcelable is kept as its marshalled parcel, in Base64. */
    public boolean p(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return t(key, bytes);
    }

    public boolean t(String key, byte[] value) {
        return q(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean r(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    /** containsKey */
    public boolean b(String key) {
        return prefs.contains(key);
    }

    /** decodeInt */
    public int d(String key) {
        // MMKV keeps raw bytes, so a key last written with another type reads as 0, not an error.
        Object value = prefs.getAll().get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** decodeString */
    public String e(String key) {
        return prefs.getString(key, null);
    }

    /** decodeBool */
    public boolean c(String key) {
        return prefs.getBoolean(key, false);
    }

    public SharedPreferences.Editor remove(String key) {
        // Nothing is removed until the caller commits or applies the returned editor, where the
        // library removes the key at once and returns itself.
        return prefs.edit().remove(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
