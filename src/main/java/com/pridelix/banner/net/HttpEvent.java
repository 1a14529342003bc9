/*
 * Builds a connection from HttpParam's method, timeouts and headers, then either decodes the body
 * as UTF-8 text or saves it under the file path and name. The request ends in onSuccess or
 * onError, and both are called on the pool thread.
 */
package com.pridelix.banner.net;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * http请求执行: 在线程池中请求, 设置了文件路径时把返回内容存成文件(回调 File), 否则回调文本
 */
public class HttpEvent {

    @SuppressWarnings("unchecked")
    protected <T> void request(final HttpParam httpParam, final HttpCallback.RequestHttpCallback<T> callback) {
        // Everything below, callbacks included, runs on a pool thread, so callers that touch views
        // must post back themselves.
        HttpThreadPool.getInstance().execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(httpParam.getUrl()).openConnection();
                conn.setRequestMethod(httpParam.getRequestMethod());
                conn.setConnectTimeout(httpParam.timeOut);
                conn.setReadTimeout(httpParam.readTimeOut);
                if (httpParam.getHeaders() != null) {
                    for (Map.Entry<String, String> header : httpParam.getHeaders().entrySet()) {
                        conn.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                // Any status other than 200, even another 2xx such as 206, ends in onError with
                // text like http 404.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    callback.onError("http " + conn.getResponseCode());
                    return;
                }
                try (InputStream in = conn.getInputStream()) {
                    if (httpParam.getFilePath() == null) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        copy(in, out);
                        // The unchecked cast means T must be String when no file path is set, and
                        // File when one is.
                        callback.onSuccess((T) out.toString("UTF-8"));
                    } else {
                        // 先写临时文件, 下载完整后再改名, 缓存里不会留下半个文件
                        File file = new File(httpParam.getFilePath(), httpParam.getFileName());
                        // The .tmp file sits beside its target, for example abc.mp4.tmp for
                        // abc.mp4, so renameTo stays within one directory.
                        File temp = new File(file.getPath() + ".tmp");
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(temp)) {
                            copy(in, out);
                        }
                        // renameTo reports failure by returning false rather than throwing, so the
                        // failure is passed on here as an error.
                        if (!temp.renameTo(file)) {
                            callback.onError("rename failed: " + file);
                            return;
                        }
                        callback.onSuccess((T) file);
                    }
                }
            } catch (Exception e) {
                // Covers bad URLs, timeouts and I/O errors; the text is the exception's toString,
                // including its class name.
                callback.onError(e.toString());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    /**
     * Reads until end of stream in 8 KB chunks; closing either stream is left to the caller.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
