package com.xuexiang.xupdate.proxy.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Stand-in for XUpdate's DefaultUpdateDownloader (not served here): b(entity, listener) = startDownload,
 * fetches the entity's download url with XUpdate's http service into the cache dir and tells the
 * listener; a failure also goes to XUpdate's failure listener as UpdateError 4000.
 * cancelDownload() stops it.
 */
public class DefaultUpdateDownloader {

    private String url;

    /**
     * This stub fetches the file itself through XUpdate's http service, with no service in
     * between; XUpdate's own downloader instead binds its DownloadService and leaves the download
     * to that service.
     */
    public void b(@NonNull UpdateEntity updateEntity, @Nullable OnFileDownloadListener downloadListener) {
        url = updateEntity.getDownloadUrl();
        String path = new File(XUpdate.d().getCacheDir(), "update").getPath();
        XUpdate.getHttpService().a(url, path, url.substring(url.lastIndexOf('/') + 1),
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        if (downloadListener != null) {
                            downloadListener.onStart();
                        }
                    }

                    @Override
                    public void a(File file) {
                        url = null;
                        if (downloadListener != null) {
                            downloadListener.onCompleted(file);
                        }
                    }

                    @Override
                    public void b(float progress, long total) {
                        if (downloadListener != null) {
                            downloadListener.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        url = null;
                        if (downloadListener != null) {
                            downloadListener.onError(throwable);
                        }
                        XUpdate.onUpdateError(new UpdateError(UpdateError.DOWNLOAD_FAILED, throwable.getMessage()));
                    }
                });
    }

    public void cancelDownload() {
        if (url != null) {
            XUpdate.getHttpService().b(url);
            url = null;
        }
    }
}
