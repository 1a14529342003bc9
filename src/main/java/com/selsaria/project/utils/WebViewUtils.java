/*
 * Opens TWebViewActivity for a URL when both the context and the URL are present; the URL is
 * handed over through MMKV instead of the Intent.
 */
package com.selsaria.project.utils;

import android.content.Context;
import android.content.Intent;

import com.selsaria.project.activity.TWebViewActivity;

public class WebViewUtils {

    /**
     * 打开下一页网页浏览控件
     * 参数1：上下文
     * 参数2：需要打开的链接
     *
     * @param url
     */
    public static void openWebView(final Context context, String url) {
        if (context != null && StringUtils.isNotEmpty(url)) {
            // The URL is written to store "WebView" under key "url", and each call overwrites the
            // previous value.
            MMKVUtils.putString("WebView", "url", url);
            Intent intent = new Intent(context, TWebViewActivity.class);
            context.startActivity(intent);
        }
    }
}
