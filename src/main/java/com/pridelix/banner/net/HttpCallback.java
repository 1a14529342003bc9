/*
 * Groups the request callback types: plain success or error, plus variants that also report
 * progress as current and total, or a long time value.
 */
package com.pridelix.banner.net;

/**
 * http请求回调
 */
public interface HttpCallback {
    /**
     * http请求回调，默认：成功/失败
     * @param <T>
     */
    interface RequestHttpCallback<T> extends HttpCallback{
        void onSuccess(T result);
        void onError(String error);
    }

    /**
     * http请求回调，包括进度
     * @param <T>
     */
    interface ProgressRequestHttpCallback<T> extends RequestHttpCallback<T>{
        void onProgress(float current, float total);
    }
    interface TimeRequestHttpCallback<T> extends RequestHttpCallback<T>{
        void onTime(long l);
    }

}
