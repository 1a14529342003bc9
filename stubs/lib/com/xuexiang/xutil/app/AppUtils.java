package com.xuexiang.xutil.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.xuexiang.xutil.XUtil;

/** Stand-in for XUtil's AppUtils (not served here): a() = versionCode, c() = versionName of this app. */
public final class AppUtils {

    private AppUtils() {
    }

    public static int a() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    public static String c() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return XUtil.getContext().getPackageManager().getPackageInfo(XUtil.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
