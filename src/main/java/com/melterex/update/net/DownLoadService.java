/*
 * Bound service that downloads an APK to a path derived from its URL and relays the task's
 * progress to one listener. Clients bind, get the instance through DownLoadBinder.getService, set
 * a listener and call startDownload. cancelDownload flags the running task and drops the reference
 * to it.
 */
package com.melterex.update.net;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.melterex.update.utils.FileUtils;

import java.io.File;

public class DownLoadService extends Service {
    private final DownLoadBinder binder = new DownLoadBinder();
    private DownLoadTask downloadTask;
    /**
     * This is read on every callback rather than captured, so replacing or clearing it
     * mid-download takes effect on the next event.
     */
    private DownLoadTask.ProgressListener progressListener;
    private String apkPath;
    /**
     * When set, progress is not forwarded, and completion launches the install intent for the
     * finished file instead of notifying the listener.
     */
    private boolean installWhenDone = false;

    public void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.setCancelled(true);
            // Clearing the reference means a later cancel does nothing until startDownload creates
            // a new task.
            downloadTask = null;
        }
    }

    public void setProgressListener(DownLoadTask.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void startDownload(String url) {
        apkPath = FileUtils.getApkPath(getApplicationContext(), url);
        downloadTask = new DownLoadTask(apkPath, url, new DownLoadTask.ProgressListener() {
            @Override
            public void onFailure() {
                if (progressListener != null) {
                    progressListener.onFailure();
                }
            }

            @Override
            public void onProgress(long completed, long total) {
                if (installWhenDone) {
                    long progress = completed * 100 / total;
                } else {
                    if (progressListener != null) {
                        progressListener.onProgress(completed, total);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (installWhenDone) {
                    startActivity(FileUtils.getInstallIntent(getApplicationContext(), new File(apkPath)));
                } else {
                    if (progressListener != null) {
                        progressListener.onComplete();
                    }
                }
            }
        });
        downloadTask.setCancelled(false);
        downloadTask.start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownLoadBinder extends Binder {

        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

}
