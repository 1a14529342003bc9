/*
 * Adapts an xhttp2 SimpleCallBack to an IUpdateHttpService.Callback. c forwards the ApiException
 * to onError, and e passes the response string unchanged to callback.a, adding no parsing or
 * state.
 */
package com.selsaria.project.utils.update;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

//将请求结果转交给更新回调
class FirstUpdateResultCallBack extends SimpleCallBack<String> {

    IUpdateHttpService.Callback callback;

    FirstUpdateResultCallBack(IUpdateHttpService.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void c(ApiException e) {
        callback.onError(e);
    }

    @Override
    public void e(String s) throws Throwable {
        callback.a(s);
    }

}
