/*
 * Starts a WeChat authorization request for a web page and remembers which page and which JS
 * function should get the result, and WXEntryActivity reads both once the reply arrives. Both are
 * static, so a second login before the reply replaces the first page and callback.
 */
package com.selsaria.project.wxapi;

import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录
 */
public class WXAuth {

    /**
     * Set only when WeChat is installed and the request is actually sent. WXEntryActivity clears
     * it after it delivers a result.
     */
    public static JSInterface pendingJsInterface;
    private static String pendingCallback = "WXLogin";

    /**
     * 微信授权登录 只是拉取授权
     * @param jsInterface 发起登录的网页接口
     * @param callback 授权结果回调的JS方法名
     */
    public static void login(JSInterface jsInterface, String callback) {
        if (jsInterface == null){
            ToastUtils.show("");
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(jsInterface.activity, "", true);
        // 将该app注册到微信
        api.registerApp("");
        if (api.isWXAppInstalled()) {
            pendingJsInterface = jsInterface;
            pendingCallback = callback;
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            api.sendReq(req);
        }
    }

    public static String getCallbackName() {
        return pendingCallback;
    }
}
