/*
 * Checks for and asks for the camera, read-storage and write-storage permissions listed in
 * CAMERA_STORAGE_PERMISSIONS. hasPermissions is the shared test that both other methods use.
 * ensurePermissions shows a TDialogUtils prompt when something is missing, and its primary button
 * calls ActivityCompat.requestPermissions, so the result comes back through the activity's own
 * permission callback. requestPermissions runs on the UI thread and passes the outcome to an
 * RxPermissions subscription, showing the same prompt first only when a permission is missing.
 */
package com.selsaria.project.activity.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * @name 权限申请
 */
public class Permission {
    //相机和存储权限
    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true only when every listed permission is already granted. Otherwise it shows the
     * prompt and returns false at once, before the user answers, so a caller must act again once
     * the permission result arrives.
     */
    public static boolean ensurePermissions(Activity activity) {
        //判断权限
        if (Permission.hasPermissions(activity)) {
            return true;
        }
        new TDialogUtils(activity, "此功能需申请文件权限和相机权限,以便拍摄照片或选择图片、视频。未授权不影响其他功能使用", "授权",
                "取消", new TDialogSelect() {
            @Override
            public void onPrimary() {
                super.onPrimary();
                // Request code 5 is the value the activity's onRequestPermissionsResult receives
                // for this request.
                ActivityCompat.requestPermissions(activity, CAMERA_STORAGE_PERMISSIONS, 5);
            }
        });
        return false;
    }

    /**
     * 判断是否拥有相机和存储权限
     * 有 true
     * 没有 false
     */
    public static boolean hasPermissions(Activity activity) {
        // Below API 23 (M) the check is skipped and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            for (int i = 0; i < CAMERA_STORAGE_PERMISSIONS.length; i++) {
                // Stops at the first permission not granted. For example, with the camera granted
                // but read storage denied, it returns false on the second entry and never checks
                // write storage.
                if (ContextCompat.checkSelfPermission(activity, CAMERA_STORAGE_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, Consumer<Boolean> consumer) {
        // Posted with runOnUiThread so that the dialog and the RxPermissions request are created
        // on the UI thread, whichever thread calls this.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //判断权限
                if (!hasPermissions(activity)) {
                    new TDialogUtils(activity, "此功能需申请文件权限和相机权限,以便拍摄照片或选择图片、视频。未授权不影响其他功能使用", "授权",
                            "取消", new TDialogSelect() {
                        @Override
                        public void onPrimary() {
                            super.onPrimary();
                            new RxPermissions(activity).request(CAMERA_STORAGE_PERMISSIONS).subscribe(consumer);
                        }
                    });
                } else {
                    // Runs even when everything is granted, so the consumer is still called
                    // through the same subscription without the prompt.
                    new RxPermissions(activity).request(CAMERA_STORAGE_PERMISSIONS).subscribe(consumer);
                }
            }
        });
    }
}
