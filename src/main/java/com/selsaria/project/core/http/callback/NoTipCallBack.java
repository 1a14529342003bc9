/*
 * Extends SimpleCallBack and overrides c so that it only writes the ApiException's message to the
 * error log under tag NoTipCallBack.
 */
package com.selsaria.project.core.http.callback;

import android.util.Log;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

/**
 * 请求失败时不提示，只记录日志
 */
public abstract class NoTipCallBack<T> extends SimpleCallBack<T> {

    @Override
    public void c(ApiException e) {
        Log.e("NoTipCallBack", "请求失败：" + e.getMessage());
    }
}
