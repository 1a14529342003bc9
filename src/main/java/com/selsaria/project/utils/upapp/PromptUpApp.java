/*
 * Wraps AppUpdater. The constructor stores a context and an update address. startUpdate builds an
 * AppUpdater from them, passes the callback field to d and then calls e.
 */
package com.selsaria.project.utils.upapp;

import android.content.Context;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;

/**
 * 提示用户升级APP
 */
public class PromptUpApp {

    //android版本升级web路径
    private String url;
    private Context context;
    private AppUpdateCallback callback;


    public PromptUpApp(Context context, String url) throws Exception {
        this.context = context;
        this.url = url;
    }

    //开始升级
    public void startUpdate() throws Exception {
        AppUpdater updater = new AppUpdater(context, url);
        updater.d(callback);
        updater.e();// 启动下载更新
    }
}
