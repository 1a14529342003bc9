/*
 * Implements xupdate's IUpdateHttpService on top of XHttp. a builds a request from XHttp.d(url),
 * gives path and fileName to its chained builder calls, and relays each download event to the
 * DownloadCallback. b shows a cancel toast and passes url to XHttpSDK.b. Because a also passes url
 * to XHttpSDK.a, both calls identify a download by the same string.
 */
package com.selsaria.project.utils.update;

import androidx.annotation.NonNull;

import com.selsaria.project.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xutil.file.FileUtils;

public class XHttpUpdateHttpServiceImpl implements IUpdateHttpService {

    /**
     * @param url      下载链接
     * @param path     下载路径
     * @param fileName 文件名
     * @param callback 进度回调
     */
    @Override
    public void a(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        XHttpSDK.a(url, XHttp.d(url)
                .z(path)
                .y(fileName)
                .x(false)
                .w(new DownloadProgressCallBack<String>() {

                    @Override
                    public void c(ApiException error){
                        callback.onError(error);
                    }

                    @Override
                    public void d() {
                        callback.onStart();
                    }

                    @Override
                    public void f(String response){
                        // On completion, the response string goes through FileUtils.a, and that
                        // result is passed to callback.a.
                        callback.a(FileUtils.a(response));
                    }

                    @Override
                    public void g(long progress, long total, boolean download) {
                        // Dividing by a float avoids integer division. For example, 512 of 2048
                        // gives 0.25, where long division would give 0 until the download
                        // finishes. A total of 0 gives NaN or Infinity instead of throwing.
                        callback.b(progress / (float) total, total);
                    }

                }));
    }

    @Override
    public void b(@NonNull String url) {
        XToastUtils.showSuccess("已取消更新");
        XHttpSDK.b(url);
    }
}
