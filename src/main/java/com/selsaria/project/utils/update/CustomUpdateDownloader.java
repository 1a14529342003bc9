/*
 * Extends the xupdate default downloader to remember whether b has run. After b has run,
 * cancelDownload passes UpdateTipDialog.class to ActivityUtils.d once, then clears the flag so
 * that a repeated cancel does not repeat the call.
 */
package com.selsaria.project.utils.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xutil.app.ActivityUtils;

public class CustomUpdateDownloader extends DefaultUpdateDownloader {

    private boolean downloadStarted;

    @Override
    public void b(@NonNull UpdateEntity updateEntity, @Nullable OnFileDownloadListener downloadListener) {
        super.b(updateEntity, downloadListener);
        // Set only after super.b returns, so an exception from super.b leaves the flag false.
        downloadStarted = true;
    }

    @Override
    public void cancelDownload() {
        super.cancelDownload();

        if (downloadStarted) {
            downloadStarted = false;
            ActivityUtils.d(UpdateTipDialog.class);
        }
    }
}
