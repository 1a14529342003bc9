package com.just.agentweb.core;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Stand-in for AgentWeb (not served here): puts a real android WebView (the given one or a new
 * one) into the given parent with the given clients, and works on it. The builder chain the app
 * calls is one Builder; createAgentWeb(), ready() and go(url) end on the AgentWeb.
 */
public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    /** Calls fn(args...) in the page; each argument is passed as a JavaScript string. */
    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                js.append(i > 0 ? "," : "").append(JSONObject.quote(params[i]));
            }
            String script = js.append(')').toString();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.evaluateJavascript(script, null);
            } else {
                webView.post(() -> webView.evaluateJavascript(script, null));
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes back in the page history when it can; returns whether it did. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void destroy() {
        getWebLifeCycle().onDestroy();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);
    }

    public class WebLifeCycle {

        public void onPause() {
            // Only the view is paused, unlike AgentWeb's default life cycle, which also calls
            // pauseTimers and so stops JavaScript timers in every WebView of the app.
            webView.onPause();
        }

        public void onResume() {
            // Only the view is resumed, unlike AgentWeb, which also calls resumeTimers.
            webView.onResume();
        }

        public void onDestroy() {
            // The view stays in its parent, unlike AgentWeb, which also removes it from the parent
            // and clears its clients and history before destroying it.
            webView.stopLoading();
            webView.destroy();
        }
    }

    public static class Builder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient chromeClient;
        private WebViewClient webViewClient;
        private WebView webView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress bar is drawn over the page. */
        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            if (chromeClient != null) {
                view.setWebChromeClient(chromeClient);
            }
            if (webViewClient != null) {
                view.setWebViewClient(webViewClient);
            }
            parent.addView(view, layoutParams);
            return new AgentWeb(view);
        }
    }
}
