/*
 * Saves an image from a URL into the public Downloads directory after a permission check, showing
 * a loading dialog while a background thread copies the bytes. The constructor asks for permission
 * and, if it is granted, names the file by the current millisecond time plus .jpg and calls
 * downloadImage. That method creates the loading dialog, then starts a thread that streams the
 * HTTP response to disk, broadcasts a media scan for the new file and posts a toast back to the UI
 * thread. Posting that toast also closes the dialog.
 */
package com.selsaria.project.activity.webviewutils.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImg {

    String tag = "DownloadImg";
    /**
     * Set in downloadImage before the worker thread starts and read by showToastOnUi, so it is
     * non-null whenever a toast is posted.
     */
    LoadingUtils loadingUtils;

    public DownloadImg(String url, Activity activity) {

        Permission.requestPermissions(activity, new Consumer<Boolean>() {

            @Override
            public void accept(Boolean permit) throws Exception {
                if (permit) {
                    String fileName = System.currentTimeMillis() + ".jpg";

                    if (StringUtils.isNotEmpty(url) ) {
                        downloadImage(url, fileName, activity);
                    } else {
                        ToastUtils.show("图片地址不存在");
                    }
                } else {
                    ToastUtils.show("下载文件失败");
                }
            }

        });
    }

    private void showToastOnUi(String str, Activity activity) {
        // Hops to the UI thread because the dialog and toast must be touched there, while callers
        // run on the download thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingUtils.dismissLoading();
                ToastUtils.show(str);
            }
        });
    }

    private void downloadImage(final String url, final String fileName, final Activity activity) {

        loadingUtils = new LoadingUtils();
        loadingUtils.showLoading(activity, "下载中");

        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    Log.i(tag, "start download");
                    // 设置图片存储路径
                    String filePath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                    .getAbsolutePath()
                                    + "/"
                                    + fileName;

                    URL imageUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                    // Try-with-resources closes both streams even on failure, and the finally then
                    // disconnects. Any I/O error falls through to the outer catch and its failure
                    // toast.
                    try (InputStream is = conn.getInputStream();
                         FileOutputStream os = new FileOutputStream(filePath)) {

                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                        os.flush();
                    } finally {
                        conn.disconnect();
                    }

                    // Broadcasts a media-scanner request so the saved image is indexed by the
                    // media store.
                    scanMediaFile(activity, new File(filePath));

                    Log.i(tag, "download finish");
                    showToastOnUi("图片下载完成", activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastOnUi("图片下载失败!", activity);
                }
            }
        }.start();


    }

    private void scanMediaFile(Activity activity, File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);
    }

}
