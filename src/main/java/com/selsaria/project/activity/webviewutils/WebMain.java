/*
 * Builds an AgentWeb page inside a container view, wires in a custom WebViewClient and
 * WebChromeClient, and exposes a JSInterface to the page as TDMPlatform. initJsInterface only
 * creates the bridge once agentWeb exists; called earlier, it just stores the listener so loadUrl
 * can create the bridge afterwards. Page file choosers go through a permission request and a
 * gallery picker. Chosen files fill fileUris, with .mp4 videos first compressed on a background
 * thread, and the page callback receives the array only once every slot is filled. Links open in a
 * new WebView screen, and main-frame load errors swap in the error view.
 */
package com.selsaria.project.activity.webviewutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.web.AgentWebConfig;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.selsaria.project.R;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.activity.webviewutils.utils.BDRxFFmpegSubscriber;
import com.selsaria.project.activity.webviewutils.utils.BDVideo;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.image.PictureSelectorGlideEngine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

// 粗略的WebView打开
public class WebMain {

    static String logTag = "WebMain"; // log标题
    ViewGroup
            container, // 父View
            errorView; // 页面加载错误View

    /**
     * Result slots for one picker session, sized to the number of picked items. fileIndex counts
     * filled slots and is reset with each new selection.
     */
    Uri[] fileUris;// 多文件接领取
    int fileIndex = 0; // 当前选择文件序号

    Activity activity; // 关联activity
    AgentWeb agentWeb;
    JSInterface jsInterface; // js接口
    OnJsInterfaceListener jsListener; // js接口回调
    WebViewClient webViewClient; // page 及error 监听
    WebChromeClient chromeClient; // JS及页面监听

    public WebMain(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Fills the next slot in completion order, not selection order, so a compressed video may land
     * after images picked later. The callback fires once, when fileIndex reaches the array length;
     * with three picks, the first two calls only store and the third delivers.
     */
    private void appendFileUri(String filePath, ValueCallback<Uri[]> callback) {
        // Null until a selection has been made in openFilePicker; a call before then only shows a
        // toast.
        if (this.fileUris == null) {
            Toast.makeText(activity, "文件处理初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(filePath);
        this.fileUris[fileIndex] = Uri.fromFile(file);
        fileIndex += 1; // 文件序号自增
        if (fileIndex == fileUris.length && callback != null && fileUris.length > 0) {
            callback.onReceiveValue(fileUris);
        }
    }

    /**
     * Runs compressVideo off the UI thread. compressVideo takes the output directory first and the
     * source path last.
     */
    private void compressInBackground(String videoPath, String outputPath, ValueCallback<Uri[]> callback) {

        // 开启后台线程压缩
        new Thread(() -> compressVideo(outputPath, callback, videoPath)).start();
    }

    private void initChromeClient() {

        chromeClient = new WebChromeClient() {

            String acceptType = "*/*";

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.e("JsConsoleLog", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                MessageDialog.show("网页提示", message, "确定");
                // Confirming right away lets the page's alert() return without waiting for the
                // native dialog. Returning true suppresses the default WebView alert.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(logTag, newProgress + "%");
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {

                if (fileChooserParams != null) {
                    String[] stringTypes = fileChooserParams.getAcceptTypes();
                    if (stringTypes != null && stringTypes.length == 1 && stringTypes[0] != null) {
                        acceptType = stringTypes[0];
                        Log.i(logTag, "acceptType:" + stringTypes[0]);
                    }
                }

                // When permission is denied, the chooser callback gets null, so the page's file
                // input is answered rather than left waiting.
                Permission.requestPermissions(activity, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            openFilePicker(acceptType, callback);
                        } else {
                            callback.onReceiveValue(null);
                        }
                    }
                });


                // Returning true means this code has taken over the callback and must later
                // deliver either a value or null.
                return true; // 不调用webView的picker
            }
        };
    }

    /**
     * 初始化webView网页显示主体
     */
    private void initWebViewClient() {
        webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Sub-resource failures are ignored; only main-frame errors switch to the error
                // view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Nothing is shown unless setErrorView was called before the error.
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                    container.setVisibility(View.GONE);
                    Button button = errorView.findViewById(R.id.reload);
                    if (button != null) {
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                errorView.setVisibility(View.INVISIBLE);
                                container.setVisibility(View.VISIBLE);
                                // The disk cache is cleared before the current URL is reloaded, so
                                // the reload does not reuse cached files.
                                AgentWebConfig.clearDiskCache(activity);
                                agentWeb.getWebCreator().getWebView().loadUrl(agentWeb.getWebCreator().getWebView().getUrl());
                            }
                        });
                    }
                }
            }


            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                try {
                    String url = request.getUrl().toString();
                    // Every non-empty link opens in a new WebView screen, and returning true keeps
                    // the current page in place. If opening throws, a toast is shown and default
                    // loading takes over.
                    if (url != null && url.length() > 0 && activity != null) {

                        WebViewUtils.openWebView(activity, url);  // 打开h5页面
                        return true; // 当前页面不再跳转
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    ToastUtils.show("链接打开错误错误");
                }
                return super.shouldOverrideUrlLoading(view, request);

            }
        };
    }

    /**
     * 提示失败
     */

    private void showCompressError() {
        WaitDialog.dismiss();
        Toast.makeText(activity, "视频压缩失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 压缩视频
     */

    private void compressVideo(String outPath, ValueCallback callback, String videoPath) {
        try {
            // The output file is named after the current time in milliseconds, so compressions
            // started at different milliseconds write different files.
            String outFile = outPath + "/" + System.currentTimeMillis() + ".mp4"; // 输出文件地址
            BDRxFFmpegSubscriber subscriber = new BDRxFFmpegSubscriber(activity) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Switches to the UI thread so the dialog and the result slots are updated
                    // there.
                    activity.runOnUiThread(() -> appendResult(outFile, callback));
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    super.onProgress(progress, progressTime);
                    // Re-shows the wait dialog with the new percentage on each progress step.
                    WaitDialog.show("视频压缩" + progress + "%");
                }

                private void appendResult(String outPath, ValueCallback callback) {
                    WaitDialog.dismiss();
                    // 压缩成功 完成处理
                    appendFileUri(outPath, callback);
                    // The subscriber is disposed only after the result has been stored.
                    dispose();
                }
            };

            Log.e("压缩视频输出文件地址", outFile);// 配置视频压缩和输出路径
            BDVideo.compressVideo(subscriber, videoPath, outFile);
        } catch (Exception e) {
            // Only exceptions thrown while setting up or starting compression land here. This runs
            // on the background thread, so the error toast is posted to the UI thread.
            activity.runOnUiThread(() -> showCompressError());
            e.printStackTrace();
        }
    }

    final void openFilePicker(String acceptType, ValueCallback<Uri[]> callback) {

        int type;

        if (acceptType == null) {
            type = PictureMimeType.n();
        } else {
            if (acceptType.equals("image/*")) {
                type = PictureMimeType.q();
            } else if (acceptType.equals("video/*")) {
                type = PictureMimeType.s();
            } else {
                type = PictureMimeType.n();
            }
        }

        // 配置文件选择参数
        if (activity != null && callback != null) {
            PictureSelector.a(activity)
                    .f(type)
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
                    .m(18000)
                    .n(1)
                    .o(1)
                    .b(8888, new OnResultCallbackListener() {
                        @Override
                        public void a(List list) {

                            try {
                                if (list != null && list.size() > 0) {
                                    // Each selection gets a fresh array sized to the picked count,
                                    // replacing any earlier one, and the fill counter is reset.
                                    fileUris = new Uri[list.size()];
                                    fileIndex = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        // 文件地址
                                        String pathUrl;
                                        // On Android Q and later the path comes from one accessor,
                                        // before Q from another. If that gives null, a third
                                        // accessor is used.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            pathUrl = ((LocalMedia) list.get(i)).a();
                                        } else {
                                            pathUrl = ((LocalMedia) list.get(i)).l();
                                        }
                                        if (pathUrl == null) {

                                            pathUrl = ((LocalMedia) list.get(i)).o();

                                        }

                                        Log.e(logTag, JSON.toJSONString(list.get(i)));

                                        if (pathUrl != null && pathUrl.length() > 0) {
                                            Log.e("视频文件路径", pathUrl);
                                            // The extension match is case-insensitive: "clip.MP4"
                                            // is compressed, while "clip.mov" is appended
                                            // directly.
                                            if (pathUrl.toLowerCase().matches(".*\\.mp4$")) { // 压缩视频

                                                compressInBackground(pathUrl, activity.getCacheDir().getPath(), callback);
                                            } else {
                                                // 直接加入选择结果
                                                appendFileUri(pathUrl, callback);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("文件处理错误");
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling answers the page's chooser with null so the page can open
                            // it again.
                            callback.onReceiveValue(null);
                        }
                    });

        }
    }

    /**
     * 初始化js接口
     */
    public JSInterface initJsInterface(OnJsInterfaceListener listener) {
        // The listener is stored even when agentWeb is still null. In that case this returns null
        // and loadUrl creates the bridge later.
        jsListener = listener;
        if (agentWeb != null && activity != null && jsListener != null) {
            jsInterface = new JSInterface(agentWeb, activity, listener);
            // Page scripts reach the bridge methods through the TDMPlatform object.
            agentWeb.getJsInterfaceHolder().addJavaObject("TDMPlatform", jsInterface);
        }
        return jsInterface;
    }


    /**
     * 显示网页附加UI，网页加载
     */

    public AgentWeb loadUrl(String goLink) {
        // Returns null without building anything when the link, activity or container is missing.
        if (goLink == null) {
            Log.e(logTag, "go url is null");
            return null;
        }

        if (activity == null || container == null) {
            Log.e(logTag, "Activity or ViewGroup is null");
            return null;
        }
        // 初始化WebView选择器监听
        initWebViewClient();
        initChromeClient();

        // 显示widget及页面数据
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(this.container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(null)
                .setWebChromeClient(this.chromeClient)
                .setWebViewClient(this.webViewClient)
                .createAgentWeb()
                .ready()
                .go(goLink);


        WebSettings settings = agentWeb.getWebCreator().getWebView().getSettings();
        // Enables page geolocation and lets media start playing without a user gesture.
        settings.setGeolocationEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Creates the bridge at most once per WebMain. If initJsInterface was never called,
        // jsListener is null and no bridge is added.
        if (jsInterface == null) {
            initJsInterface(jsListener);
        }

        return agentWeb;
    }

    public void setErrorView(ViewGroup viewGroup) {
        // Must be set before loading for main-frame errors to show this view.
        this.errorView = viewGroup;
    }
}
