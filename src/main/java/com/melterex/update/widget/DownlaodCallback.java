/*
 * AbstractUpdateDialog passes a null msg with progress values and a failure text with -1.
 */
package com.melterex.update.widget;

/**
 * 下载进度回调：progress 为 0~100，失败时为 -1
 */
public interface DownlaodCallback {
    void onProgress(int progress, String msg);
}
