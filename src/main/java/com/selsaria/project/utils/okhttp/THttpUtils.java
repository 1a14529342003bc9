/*
 * Sends one form POST per build call and reports the outcome to a THttpResult on the thread that
 * called build. The caller sets url, body, options and result, then calls build. build shows the
 * optional loading dialog, creates the Handler, optionally prefixes the path with a domain from
 * the web_urls array, and enqueues the request. A failure retries with the next domain in the
 * array until the list runs out, then posts FAIL; a success posts SUCCESS with the body already
 * read. The static fuseState and fuseDomainName let a domain that worked after a fallback be tried
 * first by later instances.
 */
package com.selsaria.project.utils.okhttp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.xui.utils.ResUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Okhttp工具类
 */

public class THttpUtils implements THttpInterface {

    private final String TAG = "THttpUtils";
    /**
     * Message codes sent from OkHttp callback threads to the Handler.
     */
    private final int FAIL = 0x01;
    private final int SUCCESS = 0x02;
    //接口地址和body
    private String url;
    /**
     * Kept unchanged so each domain attempt is built from the same path; url itself is overwritten
     * by build.
     */
    private String originalUrl;//原始默认URL
    /**
     * Read on the OkHttp thread before SUCCESS is posted, because the handler runs later.
     */
    private String body;

    //头部
    private String headerName = "name";
    /**
     * Only one custom header is kept; without addHeader, every request carries the header "name:
     * value".
     */
    private String headerValue = "value";

    //监听
    private THttpResult result;

    /**
     * Created anew by each build on the calling thread, which therefore needs a Looper.
     */
    private Handler handler;

    /**
     * Handed from the OkHttp thread to the Handler; a later attempt overwrites these values.
     */
    private Call failCall;
    private IOException failE;

    private Call successCall;
    private Response successResponse;

    //加载
    private boolean isLoading = false;
    private Activity activity;

    //动态域名
    static int fuseState;
    /**
     * Together with fuseState (0 untouched, 1 after a failure, 2 after a fallback domain
     * succeeded), holds the domain that any instance tries first in state 2.
     */
    static String fuseDomainName = "";

    //表单
    private RequestBody requestBody;

    //是否网络错误
    private boolean isWebErr = false;

    //是否添加token
    private boolean isToken = true;

    //是否允许生成额外域名
    private boolean isDomainName = true;

    //加载内容
    private String content = "加载中...";
    //加载框
    private LoadingUtils loadingUtils = new LoadingUtils();

    //动态域名操纵下一个
    private int next = 0;
    /**
     * In state 2, returns the remembered domain plus the path without advancing next. Otherwise it
     * returns the next array entry plus the path and advances next, or null once the array is
     * exhausted. Example: array {A, B} and path /login give A/login, then B/login, then null.
     */
    @SuppressLint("LongLogTag")
    private String createDomainName(String url) {
        try{
            String next_url;
            List<String> webs = getAllWebRequest();
            if (fuseState == 2){
                next_url = fuseDomainName + originalUrl;
            }else{
                if (webs.size() > next){
                    next_url = webs.get(next) + originalUrl;
                    next++;
                }else{
                    next_url = null;
                }
            }
            Log.e( "THttpUtils create url->", next_url);
            return next_url;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private List<String> getAllWebRequest(){
        // The array is read again on each call, so indices held in next stay aligned with the
        // resource.
        String[] web_urls = ResUtils.l(R.array.web_urls);
        List<String> webs = new ArrayList<>();
        for (String web_url : web_urls) {
            webs.add(web_url);
        }
        return webs;
    }

    // 建立请求方式
    private Request getRequest(String url, String key) {
        //添加公共头部
        Request request = THttpTool.getRequestBuilder()
                .url(url)
                .post(requestBody)
                .addHeader(MyApp.getAppContext().getString(R.string.cookieKey),key)
                .addHeader("UserId", "" + UserInfo.getUserId())
                .addHeader(headerName, headerValue)//动态头部
                .build();
        // Every request is a POST of requestBody with three headers: the key under the name from
        // the cookieKey string, the user id, and the custom header.
        return request;
    }

    //监听请求(Handler异步)
    private void createHandler() {
        // The no-argument Handler binds to the Looper of the thread that runs build, so the
        // callbacks below run there.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case FAIL://请求失败或接口返回状态
                        // On failure the order is: optional toast, dismiss the dialog, then the
                        // callback.
                        if (isWebErr) ToastUtils.showFetchError();
                        if (isLoading) loadingUtils.dismissLoading();
                        result.fail(failCall, failE);
                        break;
                    case SUCCESS://请求成功
                        if (isLoading) loadingUtils.dismissLoading();
                        result.success(successCall, successResponse, body);
                        break;
                }
            }
        };
    }

    //失败回调
    private void requestFail(Call call, IOException e) {
        //赋值开启备用状态
        fuseState = 1;
        // fuseState is set to 1 first, so createDomainName takes the next array entry instead of
        // the remembered domain. If the remembered domain failed, next is still 0 and the retry
        // starts at the first entry.
        String next_url;
        //获取动态域名
        if (isDomainName) next_url = createDomainName(url);
        else next_url = null;
        //判断是否所有服务器全部异常
        if (next_url != null) runBuild(next_url);
        else {
            //传入值
            Log.e(TAG,"所有服务器异常或关闭");
            // No domain is left, or switching is off, so the last call and error go to fail
            // through the Handler.
            this.failCall = call;
            this.failE = e;
            Message msg = new Message();
            msg.what = FAIL;
            handler.sendMessage(msg);
        }
    }

    //请求成功
    private void requestSuccess(Call call, Response response) throws Exception{
        //通过备用截取成功域名
        // Only a request that took its domain from the list (next > 0) records it; one without
        // domain switching, or one sent to the remembered domain, leaves the state as it is.
        if (fuseState == 1 && next > 0){
            fuseState =2;
            // next - 1 is the entry just used; after A failed and B succeeded, next is 2 and B is
            // stored.
            fuseDomainName = getAllWebRequest().get(next - 1);
            Log.e(TAG, "熔断域名:" + fuseDomainName);
        }
        this.successCall = call;
        this.successResponse = response;
        // The body can be read only once. Reading it here keeps network I/O off the Handler
        // thread, and a read error reaches the catch in onResponse, which treats it as a failure.
        this.body = response.body().string();
        Message msg = new Message();
        msg.what = SUCCESS;
        handler.sendMessage(msg);
    }

    private void runBuild(String url){
        try{
            // Stays empty when token sending is off.
            String key = "";
            // Token requests drop the first 8 characters of the stored key; a missing or shorter
            // key, or a null url, throws and is reported through fail.
            if (isToken) key = UserInfo.getKey().substring(8, UserInfo.getKey().length());
            // A new client for each attempt, with 15-second timeouts.
            THttpTool.getOkhttpClientBuilder(15000,15000,15000)
                    .newCall(getRequest(url,key))
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();
                            requestFail(call, e);
                        }

                        @Override
                        public void onResponse(Call call, Response response){
                            try{
                                requestSuccess(call, response);
                            }catch(Exception e){
                                e.printStackTrace();
                                // Non-IO errors are wrapped so they take the same domain-retry
                                // path as network failures.
                                requestFail(call, e instanceof IOException ? (IOException) e : new IOException(e));
                            }
                        }

                    });
        }catch(Exception e){
            // Errors raised before enqueueing skip domain retry and post FAIL directly; failCall
            // keeps its earlier value, which is null on the first attempt.
            e.printStackTrace();
            this.failE = new IOException(e);
            handler.sendEmptyMessage(FAIL);
        }
    }

    @Override
    public void addHeader(String headerName, String headerValue) {
        // A null name or value is ignored, and the previous header stays.
        if (headerValue != null && headerName != null ){
            this.headerName = headerName;
            this.headerValue = headerValue;
        }
    }

    @Override
    public void build() {
        // createHandler must run before runBuild, because the request callbacks post to the
        // handler.
        if (isLoading) loadingUtils.showLoading(activity,content);
        createHandler();
        // url is replaced by the domain-prefixed path; if the array has no entries, url becomes
        // null.
        if(isDomainName) url = createDomainName(url);
        runBuild(url);
    }

    public String getUrl() {
        // Returns the path as it was set, not the domain-prefixed url.
        return originalUrl;
    }

    @Override
    public void isDomainName(boolean isDomainName) {
        this.isDomainName = isDomainName;
    }

    @Override
    public void isToken(boolean isToken) {
        this.isToken = isToken;
    }

    @Override
    public void isWebErr(boolean isWebErr) {
        this.isWebErr = isWebErr;
    }

    public void result(THttpResult result) {
        this.result = result;
    }

    @Override
    public void setFormBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public void setLoading(Activity activity) {
        // A null activity leaves loading off.
        if (activity != null){
            this.activity = activity;
            isLoading = true;
        }
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
        // Both start equal; build overwrites url, while originalUrl stays the base path for every
        // domain attempt.
        this.originalUrl = url;
    }

    @Override
    public void setLoading(Activity activity, String content) {
        // Same as setLoading(Activity), and also replaces the default loading text.
        if (activity != null){
            this.activity = activity;
            this.isLoading = true;
            this.content = content;
        }
    }



}
