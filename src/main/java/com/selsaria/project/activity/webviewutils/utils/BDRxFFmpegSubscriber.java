/*
 * Receives progress and outcome callbacks from an RxFFmpeg command and reports them to the user
 * through toasts and to the log.
 */
package com.selsaria.project.activity.webviewutils.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class BDRxFFmpegSubscriber extends RxFFmpegSubscriber {

    /**
     * Used as the context for the cancel and error toasts.
     */
    Activity activity;

    public BDRxFFmpegSubscriber(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onProgress(int progress, long progressTime) {
        // Logs the two values as progress/progressTime, for example 40/12000.
        Log.i("视频压缩进度", progress + "/" + progressTime);
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, "取消视频压缩", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, "视频压缩失败" + message, Toast.LENGTH_SHORT).show();
        Log.e("视频压缩", "出错了 onError：" + message);
    }
}
