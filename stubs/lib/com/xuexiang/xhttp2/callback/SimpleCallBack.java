package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

/** Stand-in for XHttp2's SimpleCallBack (not served here): c(error) = onError, e(result) = onSuccess. */
public abstract class SimpleCallBack<T> {

    public abstract void c(ApiException e);

    public abstract void e(T response) throws Throwable;
}
