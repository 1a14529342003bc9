/*
 * Opens the app's image picker after a permission request. When access is granted, the listener is
 * stored in TDMResource and ImageActivity is started with the select type as the pictureMimeType
 * extra. When it is denied, a toast reports the failure and the listener is not registered.
 */
package com.selsaria.project.utils.image;

import android.app.Activity;
import android.content.Intent;

import com.selsaria.project.TDMResource;
import com.selsaria.project.activity.ImageActivity;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.image.listener.OnImageSelectListener;

import io.reactivex.functions.Consumer;

/**
 * project com.selsaria.project.utils.image
 * described 图片选择
 */
public class ImageUtils {

    /**
     * Uses select type 0.
     */
    public ImageUtils(Activity activity, OnImageSelectListener fileSelectListener) {
        openImagePicker(activity, fileSelectListener, 0);
    }

    public ImageUtils(Activity activity, OnImageSelectListener fileSelectListener, int selectType) {
        openImagePicker(activity, fileSelectListener, selectType);
    }


    /**
     * 图片选择器
     */
    private void openImagePicker(Activity activity, OnImageSelectListener listener, int type) {
        Permission.requestPermissions(activity, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // The listener is handed over through TDMResource, not the Intent, so it must
                    // be set before the activity starts.
                    TDMResource.setImageSelectListener(listener);
                    Intent intent = new Intent(activity, ImageActivity.class);
                    intent.putExtra("pictureMimeType", type);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.show("文件读取授权失败");
                }
            }
        });
    }
}
