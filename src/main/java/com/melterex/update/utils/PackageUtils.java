/*
 * Reads the running app's own versionCode through PackageManager and returns 0 when a
 * NameNotFoundException is thrown instead of passing it on.
 */
package com.melterex.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * 当前应用的版本号，取不到时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
