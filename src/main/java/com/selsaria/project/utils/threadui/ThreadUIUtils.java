/*
 * Turns refresh requests into Handler messages: requestRefresh sends a message with what equal to
 * 1, and handleMessage answers that code by calling the RefreshUI given to setRefreshUI. The
 * no-argument Handler binds to the looper of the thread that constructs this object, so refresh
 * runs on that thread whichever thread makes the request.
 */
package com.selsaria.project.utils.threadui;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 描述：请求页面刷新数据接口
 */
public class ThreadUIUtils {

    private RefreshUI refreshUI;

    /**
     * 请求刷新
     */
    public void requestRefresh(){
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Only code 1 triggers refresh; other message codes are ignored.
            if (msg.what == 1){
                refreshUI.refresh();
            }

        }
    };

    /**
     * 设置刷新页面接口
     * @param refreshUI
     */
    public void setRefreshUI(RefreshUI refreshUI){
        this.refreshUI = refreshUI;
    }

}
