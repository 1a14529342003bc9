package com.xuexiang.xupdate.proxy;

import java.io.File;

/**
 * Stand-in for XUpdate's IUpdateHttpService (not served here): a(url, path, fileName, callback) =
 * download, b(url) = cancelDownload. DownloadCallback: a(file) = onSuccess, b(progress, total) =
 * onProgress; Callback: a(result) = onSuccess.
 */
public interface IUpdateHttpService {

    void a(String url, String path, String fileName, DownloadCallback callback);

    void b(String url);

    interface Callback {
        void a(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        void a(File file);

        void b(float progress, long total);

        void onError(Throwable throwable);
    }
}
