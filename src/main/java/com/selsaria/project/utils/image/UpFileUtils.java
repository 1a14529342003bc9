/*
 * Uploads one file as a multipart form POST through the shared OkHttp client to the address in the
 * web_upImage string resource, and hands the outcome to ThreadUIUtils through a RefreshUI
 * callback. The two-argument constructor stores the path and listener and uploads at once. The
 * no-argument one leaves the fields empty, so setFilePath, setListener and optionally setMaxSize
 * must be called before restart. Every failure path, from bad arguments to an HTTP error status,
 * goes through reportFailure.
 */
package com.selsaria.project.utils.image;

import android.util.Log;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.image.listener.OnUpFileListener;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.threadui.RefreshUI;
import com.selsaria.project.utils.threadui.ThreadUIUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * described 文件上传
 */

public class UpFileUtils {

    /**
     * Because upload runs inside this constructor, a setMaxSize call made afterwards only affects
     * a later restart.
     */
    public UpFileUtils( String filePath, OnUpFileListener listener) {
        this.listener = listener;
        this.filePath = filePath;
        upload();
    }

    public UpFileUtils() {
    }

    ThreadUIUtils uiUtils;
    /**
     * -1 turns the size check off; any other value is a byte limit compared with File.length.
     */
    long maxSize = -1;
    boolean compressEnabled = true;
    String filePath;
    final String tag = "UpFileUtils";
    OnUpFileListener listener;

    /**
     * On every failure, onSuccess("") is sent before onFailure, so listeners also receive an empty
     * link.
     */
    private void reportFailure(String msg) {
        Log.e(tag, msg);

        uiUtils.setRefreshUI(new RefreshUI() {
            @Override
            public void refresh() {
                super.refresh();
                listener.onSuccess("");

                listener.onFailure(msg);
                ToastUtils.show("文件上传失败!");
            }
        });
        uiUtils.requestRefresh();
    }

    private void upload() {
        // A new ThreadUIUtils is made before the argument check because reportFailure uses uiUtils
        // even on that early path.
        uiUtils = new ThreadUIUtils();
        if (listener == null || filePath == null || filePath.length() <= 0) {
            reportFailure("请传工具必要参数!");
            return;
        }
        try {
            File file = new File(filePath);
            Log.e(tag, "after compression " + file.length());
            // The limit is exclusive: with maxSize 1024, a 1023-byte file passes and a 1024-byte
            // file is rejected.
            if (maxSize != -1 && maxSize <= file.length()) {
                reportFailure("文件大小超出限制!");
                return;
            }
            OkHttpClient okHttpClient = THttpTool.getOkhttpClient();

            RequestBody filevalue = RequestBody.create(MediaType.parse("Image/*"), file);

            // The file part's filename is the full path, while the separate fileName field holds
            // only the last path segment, so /sdcard/a/b.jpg gives b.jpg.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", filePath, filevalue)
                    .addFormDataPart("fileName", file.getName())
                    .build();
            Request request = new Request.Builder().url(MyApp.getAppContext().getString(R.string.web_upImage)).post(requestBody).build();
            // enqueue returns at once; the callbacks below run later on OkHttp's own threads, and
            // their results are passed on through uiUtils.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    reportFailure("文件上传失败!");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An error status is a failure; otherwise the whole response body is the link.
                    if (!response.isSuccessful()) {
                        reportFailure("文件上传失败!" + response.code());
                        return;
                    }
                    // string() reads and closes the body, so it is done here, before the link is
                    // posted through uiUtils.
                    final String link = response.body().string();
                    Log.i(UpFileUtils.class.getName(), "file link->" + link);
                    uiUtils.setRefreshUI(new RefreshUI() {
                        @Override
                        public void refresh() {
                            super.refresh();
                            listener.onSuccess(link);
                        }
                    });
                    uiUtils.requestRefresh();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure("文件上传异常" + e.getMessage());
        }
    }

    /**
     * 重新开始 上传
     */
    public void restart() {
        upload();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setListener(OnUpFileListener listener) {
        this.listener = listener;
    }


}
