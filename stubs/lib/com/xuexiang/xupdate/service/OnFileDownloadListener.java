package com.xuexiang.xupdate.service;

import java.io.File;

/** Stand-in for XUpdate's OnFileDownloadListener (not served here): hears how an update download goes. */
public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    void onCompleted(File file);

    void onError(Throwable throwable);
}
