/*
 * Parses a JSON string of share options and at once sends a webpage link to a WeChat chat, using
 * the webUrl, title and description keys. The constructor does all the work. If parsing fails it
 * shows a toast and returns without sharing; otherwise shareWebpage posts the request to the
 * activity's UI thread.
 */
package com.selsaria.project.wxapi;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 分享
 */
public class WXShare{

    /**
     * Filled from the constructor's JSON; a key missing from it gives null for that part of the
     * message.
     */
    Map<String, String> params;
    JSInterface jsInterface;
    private IWXAPI api;

    public WXShare(JSInterface jsInterface, String params) {
        try{
            this.params = JSON.parseObject(params, Map.class);
        }catch (Exception e){
            ToastUtils.show("");
            return;
        }
        ToastUtils.show("" + JSON.toJSONString(this.params));
        this.jsInterface = jsInterface;
        shareWebpage(null);
    }

    /**
     * Encodes the bitmap as PNG, where the quality value 100 is ignored because the format is
     * lossless. If needRecycle is true it recycles the source afterwards, so the caller must not
     * use it again.
     */
    private byte[] bitmapToPngBytes(Bitmap src, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            src.recycle();
        }

        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String makeUniqueId(String shareType) {
        // Example: "webpage" with currentTimeMillis 123 gives "webpage123"; a null type gives only
        // "123".
        return shareType == null ? String.valueOf(System.currentTimeMillis()) : shareType + System.currentTimeMillis();
    }
    private void shareWebpage(final Bitmap thumb) {
        jsInterface.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api = WXAPIFactory.createWXAPI(jsInterface.activity, "", false);
                api.registerApp("");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = params.get("webUrl");
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = params.get("title");
                msg.description = params.get("description");
                // The constructor passes null, so no thumbnail is attached on that path.
                if(thumb != null){
                    msg.thumbData = bitmapToPngBytes(thumb, true);
                }
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = makeUniqueId("webpage");
                req.message = msg;
                // WXSceneSession sends the link to a chat conversation rather than to Moments or
                // favorites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
    }


}
