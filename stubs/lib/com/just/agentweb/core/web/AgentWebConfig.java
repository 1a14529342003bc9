package com.just.agentweb.core.web;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for AgentWeb's AgentWebConfig (AgentWeb is not served here). */
public class AgentWebConfig {

    /** Clears the app's WebView disk cache, which every WebView of the app shares. */
    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
