package com.xuexiang.xhttp2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for XHttp2's XHttp (not served here), here only its download and GET requests: d(url) = downLoad,
 * z = savePath, y = saveName, x = isUseBaseUrl (the urls given are always whole),
 * w(callback) = execute. The file is fetched with OkHttp on a background thread; d() start,
 * g(bytes, total, done) progress, f(path) complete and c(error) reach the callback on the main
 * thread, until the returned Disposable is disposed, which cancels the download.
 * get(url).execute(callback): the JSON reply, parsed with Gson into the callback's type argument,
 * goes to e(result) on the main thread, a failure to c(error).
 */
public class XHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());

    private final String url;

    private String savePath;

    private String saveName;

    private XHttp(String url) {
        this.url = url;
    }

    public static XHttp d(String url) {
        return new XHttp(url);
    }

    public static XHttp get(String url) {
        return new XHttp(url);
    }

    public <T> void execute(SimpleCallBack<T> callBack) {
        Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                // Parses the whole body into T, where the library by default unwraps an ApiResult
                // envelope and hands over its data.
                T result = new Gson().fromJson(response.body().string(), type);
                main.post(() -> {
                    try {
                        callBack.e(result);
                    } catch (Throwable t) {
                        callBack.c(new ApiException(t));
                    }
                });
            } catch (Exception e) {
                main.post(() -> callBack.c(new ApiException(e)));
            }
        }).start();
    }

    public XHttp z(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public XHttp y(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public XHttp x(boolean useBaseUrl) {
        // The flag is ignored, so the url is used as given, where the library prepends its base
        // url when it is true.
        return this;
    }

    public Disposable w(DownloadProgressCallBack<?> callBack) {
        Call call = CLIENT.newCall(new Request.Builder().url(url).build());
        Disposable disposable = Disposables.fromAction(call::cancel);
        post(disposable, callBack::d);
        new Thread(() -> download(call, callBack, disposable)).start();
        return disposable;
    }

    private void download(Call call, DownloadProgressCallBack<?> callBack, Disposable disposable) {
        File file = new File(savePath, saveName);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            file.getParentFile().mkdirs();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long reported = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // about one report per percent (per 64 KB when the size is not known)
                    if (done - reported >= Math.max(total / 100, 65536)) {
                        reported = done;
                        long bytes = done;
                        post(disposable, () -> callBack.g(bytes, total, false));
                    }
                }
            }
            long size = done;
            post(disposable, () -> callBack.g(size, total < 0 ? size : total, true));
            post(disposable, () -> callBack.f(file.getPath()));
        } catch (IOException e) {
            file.delete();
            post(disposable, () -> callBack.c(new ApiException(e)));
        }
    }

    private void post(Disposable disposable, Runnable report) {
        main.post(() -> {
            if (!disposable.isDisposed()) {
                report.run();
            }
        });
    }
}
