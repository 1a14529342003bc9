/*
 * Receives WeChat's reply to an authorization request and swaps the returned code for an access
 * token over HTTP on a background thread. It then passes the raw reply text to the JS callback
 * that WXAuth stored. The SDK delivers the reply through the intent given to onCreate, which leads
 * to onResp. The activity finishes right after dispatch, while the token exchange may still be
 * running. httpPost builds a form POST body from a map and returns the response text only for
 * status 200.
 */
package com.selsaria.project.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.selsaria.project.R;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 微信登录入口。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = WXAPIFactory.createWXAPI(this, "", false);
        // handleIntent routes the incoming intent to onReq or onResp on this handler, so api must
        // be created first.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only auth responses are handled, and finish() sits inside this branch, so other response
        // types leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //登录授权请求的响应
            switch (baseResp.errCode) {
                // Error codes not listed here match no case, so they show no message and the
                // activity just finishes.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show("\u7528\u6237\u53d6\u6d88\u6388\u6743");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.show("");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    try {
                        // The cast holds because the type check above limits this branch to
                        // SendAuth responses.
                        final String code = ((SendAuth.Resp) baseResp).code;
                        if (code != null) {
                            // The HTTP call blocks, so it runs on its own thread, and Android does
                            // not allow network calls on the main thread; code is a final local so
                            // the anonymous class can capture it.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        //appid
                                        map.put("appid", "");
                                        //secret
                                        map.put("secret", "");
                                        //code
                                        map.put("code", code);
                                        //grant_type
                                        map.put("grant_type", "authorization_code");
                                        // For any status other than 200 httpPost returns null, and
                                        // that null is passed on to the JS callback as is.
                                        String reply = httpPost(
                                                getString(R.string.wx_access_token_url), null, map);
                                        // The pending interface is read only after the exchange,
                                        // so whichever page last called WXAuth.login gets the
                                        // reply.
                                        JSInterface jsInterface = WXAuth.pendingJsInterface;
                                        if (jsInterface != null) {
                                            jsInterface.agentWeb.getJsAccessEntrace().quickCallJs(WXAuth.getCallbackName(), reply);
                                            WXAuth.pendingJsInterface = null;
                                        } else {
                                            // Toasts need the main thread, so the message is
                                            // posted there when no page is waiting.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.show("");
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // 换取token失败，同样回调网页（无结果）并清除等待的接口
                                        JSInterface jsInterface = WXAuth.pendingJsInterface;
                                        WXAuth.pendingJsInterface = null;
                                        if (jsInterface != null && jsInterface.agentWeb != null) {
                                            jsInterface.agentWeb.getJsAccessEntrace().quickCallJs(WXAuth.getCallbackName(), (String) null);
                                        }
                                    }
                                }
                            }.start();
                        } else {
                            ToastUtils.show("\u7528\u6237\u540c\u610f\u6388\u6743\uff0c\u4f46\u6388\u6743code\u4e3anull");
                        }
                    } catch (final Exception e) {
                        // Only a failure before the thread starts, such as in reading the code,
                        // reaches here; exceptions inside the thread are caught there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MessageDialog.show("", e.getMessage(), "");
                            }
                        });
                    }
                    break;
            }
            // The background thread keeps running after this and reaches the page through the
            // static interface, not through this activity.
            finish();
        }
    }
    /**
     * Header entries become request properties; parameters become a key=value body joined by '&';
     * the body text comes back on 200, otherwise null.
     */
    private String httpPost(String path, HashMap<String, String> header,
                            HashMap<String, String> parameters) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path)
                .openConnection();
        conn.setRequestMethod("POST");
        // 设置头
        if (header != null && header.size() > 0) {
            Iterator it = header.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                String val = header.get(key);
                conn.setRequestProperty(key, val);
            }
        }
        // 设置参数
        String params = "";
        if (parameters != null && parameters.size() > 0) {
            Iterator it = parameters.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                String val = parameters.get(key);
                // Example: {code=X, grant_type=authorization_code} builds
                // "code=X&grant_type=authorization_code&", then the trailing '&' is cut below;
                // HashMap iteration decides the key order.
                params += key + "=" + val + "&";
            }
            if (params.length() > 0) {
                params = params.substring(0, params.length() - 1);
            }
        }
        // setDoOutput must come before getOutputStream; with a null or empty map the body sent is
        // empty.
        conn.setDoOutput(true);
        OutputStream out = conn.getOutputStream();
        out.write(params.getBytes("UTF-8"));
        out.flush();
        out.close();
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));
            StringBuffer sb = new StringBuffer();
            String line = null;
            // readLine drops line breaks, so a multi-line reply comes back joined on one line.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        }
        return null;
    }

}
