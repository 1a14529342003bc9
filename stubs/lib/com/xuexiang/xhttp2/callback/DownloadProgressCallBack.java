package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

/**
 * Stand-in for XHttp2's DownloadProgressCallBack (not served here): c = onError, d = onStart,
 * f(path) = onComplete, g(bytesRead, contentLength, done) = update.
 */
public abstract class DownloadProgressCallBack<T> {

    public abstract void c(ApiException e);

    public abstract void d();

    public abstract void f(String path);

    public abstract void g(long bytesRead, long contentLength, boolean done);
}
