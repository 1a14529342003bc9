/*
 * Hosts one web page in an AgentWeb-wrapped WebView and links that page to native features.
 * onCreate builds a WebView on a MutableContextWrapper and prepares both clients. checkUrlAndLoad
 * then asks InternalChannel to resolve the URL: an http, https or file result is loaded with a
 * JSInterface exposed as "TDMPlatform", and anything else is shown as plain text. File chooser
 * requests from the page go either to an in-app media picker, where mp4 files are compressed on a
 * worker thread first, or to the system content picker, and every answer returns through the
 * stored filePathCallback. Lifecycle callbacks forward pause, resume and destroy to AgentWeb and
 * the JS listener, and save the current URL for the next launch.
 */
package com.selsaria.project.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.just.agentweb.action.PermissionInterceptor;
import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.web.AgentWebConfig;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.selsaria.project.TDMResource;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.activity.webviewutils.OnJsInterfaceListener;
import com.selsaria.project.activity.webviewutils.WebOpenClassView;
import com.selsaria.project.activity.webviewutils.utils.BDRxFFmpegSubscriber;
import com.selsaria.project.activity.webviewutils.utils.BDVideo;
import com.selsaria.project.activity.webviewutils.utils.InternalChannel;
import com.selsaria.project.activity.webviewutils.utils.OnICIdentifyListener;
import com.selsaria.project.core.BaseActivity;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.image.PictureSelectorGlideEngine;
import com.xuexiang.templateproject.databinding.ActivityTdmWebviewBinding;
import com.xuexiang.xutil.net.JsonUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class TWebViewActivity extends BaseActivity<ActivityTdmWebviewBinding> {
    private String logTag = "TWebViewActivity";
    /**
     * Callback handed over by the WebView's file chooser. It is kept in a field because the answer
     * arrives later, from the media picker, from onActivityResult or from the compression thread,
     * and each new chooser request replaces it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Filled one slot at a time by appendFileUri. openPictureSelector sizes it to the number of
     * picked items, and it is reset to null once delivered.
     */
    Uri[] selectedUris;
    /**
     * Next free slot in selectedUris. With two picked items the array is delivered when this
     * reaches 2.
     */
    int uriIndex = 0;
    /**
     * Created on a MutableContextWrapper so its base context can be switched between this activity
     * and the application context.
     */
    private WebView preloadWebView;
    private WebChromeClient chromeClient;
    private WebViewClient webViewClient;
    private JSInterface jsInterface;
    private OnJsInterfaceListener jsInterfaceListener;

    /**
     * Set to this in onCreate. The anonymous callbacks use it for the AgentWeb builder, for toasts
     * and to post work back to the UI thread.
     */
    private TWebViewActivity hostActivity;
    private AgentWeb agentWeb;

    /**
     * Points the preloaded WebView's wrapper at the given activity and returns that same WebView.
     * The cast depends on onCreate having built the WebView on a MutableContextWrapper; any other
     * context would throw ClassCastException here.
     */
    private WebView getWebViewContext(Activity activity) {
        MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) preloadWebView.getContext();
        mutableContextWrapper.setBaseContext(activity);
        return preloadWebView;
    }

    /**
     * Called from onDestroy to swap the wrapper's base back to the application context, so the
     * WebView stops referencing the finishing activity. A null WebView is ignored.
     */
    public void resetWebViewContext(WebView webView) {
        if (webView == null) {
            return;
        }
        MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) webView.getContext();
        mutableContextWrapper.setBaseContext(this.getApplicationContext());
    }

    private void appendFileUri(String path) {
        File file = new File(path);
        this.selectedUris[uriIndex] = Uri.fromFile(file);
        uriIndex++;
        // Delivery waits for the last slot. Order in the array follows arrival order, so a
        // compressed video can land after files picked later.
        if (uriIndex == this.selectedUris.length) {
            if (this.filePathCallback != null && this.selectedUris.length > 0) {
                this.filePathCallback.onReceiveValue(this.selectedUris);
                //清空
                this.uriIndex = 0;
                this.selectedUris = null;
            }
        }
    }

    /**
     * Clears the WebView's cache including disk files, its back/forward history and its form data,
     * plus AgentWeb's disk cache. The JS listener posts this to the UI thread before calling it.
     */
    private void clearWebCache() {
        WebView webView = agentWeb.getWebCreator().getWebView();
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        AgentWebConfig.clearDiskCache(this);
        ToastUtils.show("已清理");
    }

    /**
     * The argument order swaps here because compressVideo takes the destination directory first
     * and the source file second.
     */
    private void compressVideoInBackground(String videoPath, String destDir) {
        new Thread(() -> compressVideo(destDir, videoPath)).start();
    }

    /**
     * Logs each permission request with its URL and action, and always returns false.
     */
    protected PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Log.i(logTag, "mUrl:" + url + "  permission:" + JsonUtil.toJson(permissions) + " action:" + action);
            return false;
        }
    };

    /**
     * When the current URL equals the page's registered back key, the press is handed to the JS
     * listener with key code 0 and no event. Otherwise AgentWeb tries history navigation, and the
     * activity finishes when there is no history or AgentWeb was never created.
     */
    public void back(View v) {
        if (isUrlMatchingJsInterface()) {
            this.jsInterfaceListener.onKeyDown(0, null);
        } else if (this.agentWeb == null || !this.agentWeb.back()) {
            this.finish();
        }
    }

    public void closeWeb(View v) {
        this.finish();
    }

    public void more(View v) {
        binding.moreInclude.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideMenu() {
        binding.moreInclude.getRoot().setVisibility(View.INVISIBLE);
    }

    int titleClickCount = 0;

    /**
     * Counts taps on the title; the third and every later tap makes the more button visible. The
     * counter is never reset.
     */
    public void title(View v) {
        titleClickCount++;
        if (titleClickCount >= 3) {
            binding.moreButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears AgentWeb's disk cache before reloading the current URL, so the reload does not reuse
     * cached files.
     */
    public void refresh(View v) {
        AgentWebConfig.clearDiskCache(this);
        WebView webView = agentWeb.getWebCreator().getWebView();
        webView.loadUrl(webView.getUrl());
    }

    /**
     * Passes the current page URL to an external app through ACTION_VIEW.
     */
    public void web(View v) {
        String url = agentWeb.getWebCreator().getWebView().getUrl();
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Uses the older android.text.ClipboardManager and its setText to copy the current URL.
     */
    public void copy(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        String url = agentWeb.getWebCreator().getWebView().getUrl();
        clipboardManager.setText(url);
        ToastUtils.show("复制链接成功");
    }

    /**
     * Sends the text through the system share chooser as text/plain, with a fixed subject.
     */
    public void shareText(Context context, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, text);//extra-key=text -extra-value=内容
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public void share(View v) {
        String url = agentWeb.getWebCreator().getWebView().getUrl();
        shareText(this, url);
    }

    @Override
    protected ActivityTdmWebviewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityTdmWebviewBinding.inflate(inflater);
    }

    /**
     * One listener serves every menu item: it hides the menu first, then dispatches by comparing
     * the clicked view. The menu root uses the same listener and matches no branch, so tapping its
     * transparent backdrop only closes the menu.
     */
    private void bindClickListeners() {
        binding.moreInclude.getRoot().getBackground().setAlpha(0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu();
                if (view == binding.moreInclude.web) {
                    web(view);
                } else if (view == binding.moreInclude.closeWeb) {
                    closeWeb(view);
                } else if (view == binding.moreInclude.refresh) {
                    refresh(view);
                } else if (view == binding.moreInclude.share) {
                    share(view);
                } else if (view == binding.moreInclude.copy) {
                    copy(view);
                }
            }
        };
        binding.moreInclude.web.setOnClickListener(onClickListener);
        binding.moreInclude.closeWeb.setOnClickListener(onClickListener);
        binding.moreInclude.refresh.setOnClickListener(onClickListener);
        binding.moreInclude.share.setOnClickListener(onClickListener);
        binding.moreInclude.copy.setOnClickListener(onClickListener);
        binding.moreInclude.getRoot().setOnClickListener(onClickListener);
    }

    private void initChromeClient() {
        this.chromeClient = new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to logcat at error level under the tag JsConsoleLog.
                Log.e("JsConsoleLog", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows a native dialog and confirms the result at once, then returns true so the
                // WebView shows no alert of its own. The page's alert() therefore returns without
                // waiting for the user to tap.
                MessageDialog.show("网页提示", message, "确定");
                result.confirm();
                return true;
            }

            // 进度条回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(logTag, newProgress + "%");
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only non-empty titles replace the toolbar text; a page with no title keeps the
                // previous one.
                if (StringUtils.isNotEmpty(title)) {
                    binding.title.setText(title);
                }

                super.onReceivedTitle(view, title);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before the picker opens so whichever path finishes later can answer the
                // page.
                TWebViewActivity.this.filePathCallback = filePathCallback;
                String acceptType = "*/*";

                if (fileChooserParams != null) {
                    //文件类型
                    String acceptTypes[] = fileChooserParams.getAcceptTypes();
                    if (acceptTypes != null && acceptTypes.length == 1) {
                        if (acceptTypes[0] != null) {
                            acceptType = acceptTypes[0];
                            Log.i(logTag, "acceptType:" + acceptTypes[0]);
                        }
                    }
                }

                TWebViewActivity.this.openFileChooser(acceptType, filePathCallback);
                // Returning true tells the WebView that the app handles this file request itself.
                return true;
            }
        };
    }

    private void initWebViewClient() {
        this.webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                Log.e(logTag, "request:" + request.isForMainFrame());
                Log.e(logTag, "error:" + error.getErrorCode());

                // Errors on subresources such as images or scripts are only logged. Only a
                // main-frame failure swaps the WebView for the error panel.
                if (!request.isForMainFrame()) {
                    return;
                }

                binding.webErrInclude.getRoot().setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.INVISIBLE);

                // The reload button restores the WebView and reuses refresh. Each main-frame error
                // sets this listener again, replacing the earlier one.
                binding.webErrInclude.reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.webErrInclude.getRoot().setVisibility(View.INVISIBLE);
                        binding.webView.setVisibility(View.VISIBLE);
                        refresh(binding.moreInclude.refresh);
                    }
                });
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Keeps the default behaviour, so links load inside this WebView.
                return super.shouldOverrideUrlLoading(webView, request);
            }
        };
    }

    /**
     * True only when a JS listener exists and its backListenKey equals the current URL exactly.
     * The listener is assigned only after agentWeb is built, so agentWeb is non-null whenever this
     * reads the URL.
     */
    private boolean isUrlMatchingJsInterface() {
        if (this.jsInterfaceListener == null) {
            return false;
        }
        String listenKey = this.jsInterfaceListener.backListenKey;
        String webUrl = agentWeb.getWebCreator().getWebView().getUrl();
        if (listenKey != null && webUrl != null && listenKey.equals(webUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread: it closes the progress dialog and reports the failure.
     */
    private void onCompressFailed() {
        WaitDialog.dismiss();
        Toast.makeText(hostActivity, "视频压缩失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the worker thread started by compressVideoInBackground. The output goes to
     * targetPath/<current millis>.mp4. Progress updates the wait dialog. onFinish moves to the UI
     * thread, closes the dialog, appends the compressed file to selectedUris and disposes the
     * subscriber.
     */
    private void compressVideo(String targetPath, String filePath) {
        try {
            String targetVideo = targetPath + "/" + System.currentTimeMillis() + ".mp4";

            BDRxFFmpegSubscriber subscriber = new BDRxFFmpegSubscriber(this) {

                private void onVideoCompressed(String targetVideo) {
                    WaitDialog.dismiss();
                    TWebViewActivity.this.appendFileUri(targetVideo);
                    dispose();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    TWebViewActivity.this.hostActivity.runOnUiThread(() -> {
                        onVideoCompressed(targetVideo);
                    });
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    super.onProgress(progress, progressTime);
                    WaitDialog.show("视频压缩" + progress + "%");
                }
            };

            Log.e("压缩视频输出文件地址", targetVideo);
            BDVideo.compressVideo(subscriber, filePath, targetVideo);

        } catch (Exception e) {
            // Exceptions thrown while setting up compression are reported back on the UI thread.
            runOnUiThread(() -> onCompressFailed());
            e.printStackTrace();
        }
    }

    /**
     * InternalChannel turns the raw URL into an identify string that arrives through onIdentify.
     * Only http, https and file results are loaded as pages.
     */
    private void checkUrlAndLoad(String url) {
        new InternalChannel(url, new OnICIdentifyListener() {
            @Override
            public void onIdentify(String identify) {
                if (isHttpUrl(identify)) {
                    // AgentWeb fills the binding.webView container with no progress indicator. It
                    // uses the preloaded WebView and the clients built in onCreate, then navigates
                    // to the resolved address.
                    agentWeb = AgentWeb.with(hostActivity)
                            .setAgentWebParent(binding.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            .closeIndicator()
                            .setWebChromeClient(chromeClient)
                            .setWebViewClient(webViewClient)
                            .setWebView(preloadWebView)
                            .createAgentWeb()
                            .ready()
                            .go(identify);

                    // Created right after agentWeb, so back-key routing and the lifecycle
                    // callbacks can use both.
                    jsInterfaceListener = new OnJsInterfaceListener() {

                        @Override
                        public void clearCache() {
                            super.clearCache();
                            // The work is posted to the UI thread before any WebView method is
                            // called.
                            TWebViewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TWebViewActivity.this.clearWebCache();
                                }
                            });
                        }

                        @Override
                        public void openClass(String className) {
                            super.openClass(className);
                            if (className != null) {
                                // Maps the name through WebOpenClassView and opens the page only
                                // when a class is found. Null or unknown names are ignored.
                                Class webOepnClass = WebOpenClassView.findFragmentClass(className);
                                if (webOepnClass != null) {
                                    openPage(webOepnClass);
                                }
                            }
                        }
                    };

                    jsInterface = new JSInterface(agentWeb, TWebViewActivity.this.hostActivity, jsInterfaceListener);
                    // Page scripts reach the bridge under the global name TDMPlatform.
                    agentWeb.getJsInterfaceHolder().addJavaObject("TDMPlatform", jsInterface);
                    WebSettings webSettings = agentWeb.getWebCreator().getWebView().getSettings();
                    // Enables geolocation, and lets media play without a user gesture.
                    webSettings.setGeolocationEnabled(true);
                    webSettings.setMediaPlaybackRequiresUserGesture(false);

                } else {
                    // For a result that is not web or file, the WebView is hidden and the raw text
                    // shown instead. A null result is shown as the literal "null".
                    binding.webView.setVisibility(View.GONE);
                    binding.scanResult.setVisibility(View.VISIBLE);
                    if (identify != null) {
                        binding.scanResult.setText(identify);
                    } else {
                        binding.scanResult.setText("null");
                    }
                }
            }
        });
    }

    private void openFileChooser(String acceptType, ValueCallback<Uri[]> filePathCallback) {
        if (acceptType != null && (acceptType.equals("image/*") || acceptType.equals("video/*"))) {
            Permission.requestPermissions(this, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean grant) throws Exception {
                    if (grant) {
                        openPictureSelector(acceptType);
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                }
            });
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "选择文件"), 10000);
        }

    }

    /**
     * 打开选择器
     */
    private void openPictureSelector(String acceptType) {
        if (acceptType == null) {
            return;
        }

        int chooseMode;
        if (acceptType.equals("image/*")) {
            chooseMode = PictureMimeType.ofImage();
        } else if (acceptType.equals("video/*")) {
            chooseMode = PictureMimeType.ofVideo();
        } else {
            chooseMode = PictureMimeType.ofAll();
        }

        PictureSelector.a(this)
                .f(chooseMode)
                .i(1)
                .j(1)
                .c(PictureSelectorGlideEngine.getInstance())
                .d(3)
                .e(true)
                .h(true)
                .g(false)
                .f(true)
                .k(100)
                .l(1)
                .m(60 * 5 * 60)
                .n(1)
                .o(1)
                .b(8888, new OnResultCallbackListener() {
                    @Override
                    public void onResult(List list) {
                        try {
                            if (list != null && list.size() > 0) {
                                // The array is sized to all picked items up front, so
                                // appendFileUri can tell when the last one arrives, even if videos
                                // arrive later after compression.
                                selectedUris = new Uri[list.size()];
                                String localPath = null;
                                for (int i = 0; i < list.size(); i++) {

                                    // 判断是否开启了沙盒机制
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        localPath = ((LocalMedia) list.get(i)).a();
                                    } else {
                                        localPath = ((LocalMedia) list.get(i)).l();
                                    }
                                    if (localPath == null) {
                                        localPath = ((LocalMedia) list.get(i)).o();
                                    }

                                    Log.e(logTag, JSON.toJSONString(list.get(i)));

                                    // Items with no usable path are skipped without filling a
                                    // slot.
                                    if (localPath != null && localPath.length() > 0) {
                                        Log.e("视频文件路径", localPath);
                                        // The test ignores case: "A.MP4" matches and is compressed
                                        // into the cache directory before being added. "clip.mov"
                                        // does not match and is added directly.
                                        if (localPath.toLowerCase().matches(".*\\.mp4$")) {
                                            TWebViewActivity.this.compressVideoInBackground(localPath, TWebViewActivity.this.hostActivity.getCacheDir().getPath());
                                        } else {
                                            appendFileUri(localPath);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any exception while handling the picked items only logs and shows a
                            // toast.
                            ToastUtils.show("文件处理错误");
                        }
                    }

                    //用户取消选择文件
                    @Override
                    public void onCancel() {
                        // When the user cancels, the page gets null so its file input is answered.
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                });
    }

    private boolean isHttpUrl(String url) {
        if (url != null && url.length() > 6) {
            String urlPrefix = url.substring(0, 5);
            String urlPrefix2 = url.substring(0, 6);
            if (urlPrefix.equals("http:")) {
                return true;
            } else if (urlPrefix.equals("file:")) {
                return true;
            } else if (urlPrefix2.equals("https:")) {
                return true;
            } else return false;

        } else return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10000 with RESULT_OK, a multi-item ClipData wins over the single getData
        // Uri. When neither is present the page gets null.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK && data != null) {
            if (this.filePathCallback != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    Uri[] uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris[i] = clipData.getItemAt(i).getUri();
                    }
                    filePathCallback.onReceiveValue(uris);
                    return;
                }
                Uri result = data.getData();
                if (result != null) {
                    Uri[] uris = new Uri[]{result};
                    filePathCallback.onReceiveValue(uris);
                    return;
                }
                filePathCallback.onReceiveValue(null);
            }
        } else if (requestCode == 10000 && this.filePathCallback != null) {
            //用户取消选择文件
            this.filePathCallback.onReceiveValue(null);
        }
    }

    /**
     * Order matters here. hostActivity is set first for the callbacks. The WebView is built on an
     * application-context wrapper and then pointed at this activity. chromeClient and
     * webViewClient must exist before checkUrlAndLoad, because the AgentWeb builder reads those
     * fields. The URL comes from the intent's "url" extra, or else from the one onResume saved;
     * with neither, the activity shows a toast and finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        bindClickListeners();
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(getApplicationContext());
        this.preloadWebView = new WebView(mutableContextWrapper);
        this.getWebViewContext(this);
        this.initChromeClient();
        this.initWebViewClient();

        String url = this.getIntent().getStringExtra("url");
        if (url == null || url.length() == 0) {
            url = MMKVUtils.getStringFrom("WebView", "url");
        }

        if (url != null && url.length() > 0) {
            checkUrlAndLoad(url);
        } else {
            ToastUtils.show("加载页面不存在");
            this.finish();
        }
    }

    /**
     * Clears the TDMResource extra and moves the WebView's context back to the application. If a
     * page was loaded, it notifies the JS listener and destroys AgentWeb, then detaches and tears
     * down the WebView. Everything after super runs inside try, so a teardown error is only
     * printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TDMResource.setExtra(null);
        try {
            resetWebViewContext(this.preloadWebView);
            if (this.agentWeb != null) {
                // jsInterface is assigned right after jsInterfaceListener, so a non-null
                // jsInterface means the listener exists.
                if (this.jsInterface != null) {
                    this.jsInterfaceListener.fireDestroy();
                }
                this.agentWeb.destroy();
                WebView webView = this.agentWeb.getWebCreator().getWebView();
                if (webView != null) {
                    // The WebView is removed from its parent, and its listeners and clients are
                    // set to null, before destroy, so nothing keeps a reference to this activity.
                    ViewGroup viewGroup = (ViewGroup) webView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(webView);
                    }
                    webView.setOnTouchListener(null);
                    webView.setOnKeyListener(null);
                    webView.setOnFocusChangeListener(null);
                    webView.setWebChromeClient(null);
                    webView.setWebViewClient(null);
                    webView.onPause();
                    webView.removeAllViews();
                    webView.destroyDrawingCache();
                    webView.destroy();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order of precedence: a page-registered back URL goes to the JS listener; otherwise an open
     * menu is closed; otherwise AgentWeb handles the key, for example going back in history. The
     * first two paths return false without calling super, so the activity's default handling is
     * skipped for that press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb != null) {
            if (this.isUrlMatchingJsInterface()) {
                this.jsInterfaceListener.onKeyDown(keyCode, event);
                return false;
            } else if (binding.moreInclude.getRoot().getVisibility() == View.VISIBLE) {
                hideMenu();
                return false;
            } else {
                if (agentWeb.handleKeyEvent(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
            // jsInterfaceListener is created together with agentWeb, so it is non-null inside this
            // check.
            this.jsInterfaceListener.firePause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
            this.jsInterfaceListener.fireResume();

            // Saving the URL on every resume lets a later launch without a "url" extra reopen the
            // last page. Example: the user moves to page B and the app resumes; B is stored, and
            // the next bare launch loads B.
            String url = this.agentWeb.getWebCreator().getWebView().getUrl();
            if (url != null && url.length() > 0) {
                MMKVUtils.putString("WebView", "url", url);
            }
        }
        super.onResume();
    }

}
