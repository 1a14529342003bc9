package com.king.app.updater.callback;

import java.io.File;

/** Stand-in for app-updater's AppUpdateCallback (not served here): reports on the download, on the main thread. */
public interface AppUpdateCallback {

    void onStart(String url);

    void onFinish(File file);

    void onError(Exception e);
}
