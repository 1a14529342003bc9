/*
 * Checks whether an id carries the TDMSign marker and, if so, posts the segment after the first
 * dash to a key-lookup endpoint whose reply may replace the id. The listener then receives
 * whichever id is in force. callbackPending starts true so that unmarked or malformed ids are
 * reported synchronously in the constructor. requestApiKey clears it, which moves the report into
 * the HTTP success or failure callback.
 */
package com.selsaria.project.activity.webviewutils.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * InternalChannel 是内部信道用来在跳转到外链后进行内部约定的标识。
 * 外链内容如果带有 TDMSign 标识打头，后链接break '-' 码.
 * break 后第一码 是 API key ,
 * <p>
 * 调用 API 接口成功后如果接口许可替换标识。但需要您返回依然有效的标识，如果接口返回 null 或者空标识，依然使用原来的标识
 * break 标识后第二码是可选的，会自动写入 ShareWebMap 的值对的 value 中。
 * <p>
 * 例如：
 * 外链带有标识为 TDMSign-123456-111，那么系统会自动请求 API=123456 并将111 写入平台内部字典对。
 * 调用 API 接口成功 后返回标识的可替换标识将作为下一步参照标识
 * 内部识别成功会有 onIdentify 回调。
 * onIdentify 包装在 OnICIdentifyListener 内返回当前有效标识
 */


public class InternalChannel {

    final String signPrefix = "TDMSign";
    final String separator = "-";
    String identify;
    OnICIdentifyListener listener;
    boolean callbackPending = true;

    public InternalChannel(String id, OnICIdentifyListener identifyListener) {

        final String tag = "InternalChannel";
        try {
            identify = id;
            listener = identifyListener;

            Log.e(tag, "internal channel start");

            if (isTdmSign(id)) {
                Log.e(tag, "tdm sign pass");
                // String.split treats the dash as a regex, here a literal. TDMSign-123456-111
                // gives keys TDMSign, 123456 and 111, while TDMSign- gives one key and skips the
                // request.
                String[] keys = id.split(separator);

                if (keys != null && keys.length > 1 && StringUtils.isNotEmpty(keys[1])) {
                    requestApiKey(keys);
                }
            }

            if (callbackPending) {
                listener.onIdentify(identify);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the listener is still called, with identify as set at that point.
            listener.onIdentify(identify);
        }
    }

    private boolean isTdmSign(String id) throws Exception {

        // Needs more than seven characters because the prefix alone is seven, so TDMSign by itself
        // is rejected. Anything starting with those seven characters, such as TDMSignX-1, passes.
        if (id == null || id.length() <= 7) {
            return false;
        }

        if (id.substring(0, 7).equals(signPrefix)) {
            return true;
        }

        return false;
    }

    private void requestApiKey(final String[] keys) {

        final String tag = "InternalChannel";
        callbackPending = false;
        Log.e(tag, "api key pass");
        //初始化 网络请求
        THttpUtils httpUtils = new THttpUtils();
        //设置POST 地址
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_TDMSign_getKey));
        //设置 POST 请求体
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("key", keys[1])
                .build());
        httpUtils.isWebErr(true);
        //通过回调处理成功等事件
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                Log.e(tag, "api fail!!!");
                listener.onIdentify(identify);
            }

            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    Log.e(tag, "api success");
                    if (result != null) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // Only a code of exactly 1 counts as success. A missing code or any other
                        // value leaves identify unchanged and skips the map write.
                        if (jsonObject.getInteger("code") != null && jsonObject.getInteger("code") == 1) {
                            applyResetIdentify(jsonObject.getString("data"), keys);
                        } else {
                            Log.e(tag, "api handle fail!!!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
                // Runs after every success outcome, including parse errors, so the listener hears
                // back with either the replaced id or the original.
                listener.onIdentify(identify);
            }

        });

        //设置 POST 执行体。
        httpUtils.build();

    }

    private void applyResetIdentify(String api, String[] keys) throws Exception {
        final String tag = "InternalChannel";
        // A null or empty data field keeps the previous id.
        if (api != null && !api.equals("")) {
            identify = api;
            Log.e(tag, "reset identify ->" + identify);
        }
        // The optional third segment is passed to ShareWebMap only after a successful reply.
        // TDMSign-123456 has two keys and stores nothing.
        if (keys.length > 2) {
            ShareWebMap.putValue(keys[1], keys[2]);
            Log.e(tag, "ShareWeb " + keys[1]);
        }
    }
}
