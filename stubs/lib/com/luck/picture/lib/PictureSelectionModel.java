package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Stand-in for PictureSelector v2's PictureSelectionModel (shrunk names): the chained calls store
 * the options; the terminal a(requestCode) opens the system picker for the caller's
 * onActivityResult, b(requestCode, listener) opens it through PictureProxyActivity, which hands
 * the result to the listener.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private ImageEngine imageEngine;
    private int imageSpanCount = 4;
    private boolean isCamera = true;
    private boolean isPreviewImage = true;
    private boolean isPreviewVideo = true;
    private boolean isCompress;
    private int minimumCompressSize;
    private int videoQuality;
    private int videoMaxSecond;
    private int selectionMode;
    private int maxVideoSelectNum;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel i(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel j(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel c(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel d(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel e(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel h(boolean isPreviewImage) {
        this.isPreviewImage = isPreviewImage;
        return this;
    }

    public PictureSelectionModel g(boolean isPreviewVideo) {
        this.isPreviewVideo = isPreviewVideo;
        return this;
    }

    public PictureSelectionModel f(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel k(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    public PictureSelectionModel l(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public PictureSelectionModel m(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }

    public PictureSelectionModel n(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel o(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /** Opens the picker; the result reaches the activity's onActivityResult (read it with PictureSelector.d). */
    public void a(int requestCode) {
        activity.startActivityForResult(pickerIntent(), requestCode);
    }

    /** Opens the picker; the picked items (or the cancel) reach the listener. */
    public void b(int requestCode, OnResultCallbackListener<LocalMedia> listener) {
        PictureProxyActivity.listener = listener;
        activity.startActivity(new Intent(activity, PictureProxyActivity.class)
                .putExtra(PictureProxyActivity.EXTRA_PICKER, pickerIntent())
                .putExtra(PictureProxyActivity.EXTRA_REQUEST_CODE, requestCode));
    }

    private Intent pickerIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (mimeType == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Only the mime type and whether maxSelectNum is above one reach the system picker; the
        // count limits, image engine, grid span, camera, preview, compression and video options
        // stored above are ignored, unlike PictureSelector, which applies them in its own picker.
        return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
    }
}
