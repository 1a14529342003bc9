package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.king.app.updater.callback.AppUpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for app-updater's AppUpdater (not served here): e() (start) downloads the APK over
 * okhttp on a background thread into the app's external files (or cache) dir, reports through
 * the callback set with d(), and then opens the installer on the file through the app's
 * FileProvider (authority: package name + ".provider").
 */
public class AppUpdater {

    private final Context context;
    private final String url;
    private AppUpdateCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppUpdater(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    /** setUpdateCallback */
    public void d(AppUpdateCallback callback) {
        this.callback = callback;
    }

    /** start */
    public void e() {
        // Unlike app-updater, which downloads in its own service with a progress notification,
        // this fetches the file on a bare thread and reports only start, finish and error.
        report(() -> callback.onStart(url));
        new Thread(() -> {
            try {
                File file = download();
                Intent install = installIntent(file);
                report(() -> callback.onFinish(file));
                mainHandler.post(() -> context.startActivity(install));
            } catch (Exception e) {
                report(() -> callback.onError(e));
            }
        }).start();
    }

    private File download() throws Exception {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name != null && name.endsWith(".apk") ? name : context.getPackageName() + ".apk");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        }
        return file;
    }

    private Intent installIntent(File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private void report(Runnable call) {
        if (callback != null) {
            mainHandler.post(call);
        }
    }
}
