/*
 * Exposes native app functions to page JavaScript. Each @JavascriptInterface method either returns
 * data (user, shop, login or version values) or stores a JS callback string that later runs in the
 * page through agentWeb's quickCallJs. Lifecycle hooks go through the shared
 * OnJsInterfaceListener. The constructor links both objects, registers this instance with
 * JSInterfaceManage and installs a default destroy handler. When the page fires destroy, release()
 * unregisters the listeners and drops the activity, AgentWeb and listener references. After that,
 * the null checks on agentWeb and activity turn most calls into no-ops, while methods that use
 * pageListener directly need it still set.
 */
package com.selsaria.project.activity.webviewutils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.just.agentweb.core.AgentWeb;
import com.selsaria.project.MyApp;
import com.selsaria.project.activity.webviewutils.utils.DownloadImg;
import com.selsaria.project.activity.webviewutils.utils.JSInterfaceManage;
import com.selsaria.project.activity.webviewutils.utils.OnActivityChangedListener;
import com.selsaria.project.activity.webviewutils.utils.OnNewOrderListener;
import com.selsaria.project.activity.webviewutils.utils.OnViewStatusListener;
import com.selsaria.project.activity.webviewutils.utils.ScanQRCode;
import com.selsaria.project.activity.webviewutils.utils.ShareHtmlFile;
import com.selsaria.project.activity.webviewutils.utils.ShareWebMap;
import com.selsaria.project.fragment.other.entity.LoginData;
import com.selsaria.project.service.TDMForegroundServiceManage;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.save.SaveUserInfo;
import com.selsaria.project.utils.save.entity.SaveLoginData;
import com.selsaria.project.utils.save.entity.SaveUserInfoEntity;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.wxapi.WXAuth;
import com.selsaria.project.wxapi.WXShare;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.AppUtils;

import java.util.List;

/**
 * 详解：JS调用原生函数
 */
public class JSInterface {

   final String tag = "JSInterface"; // 日志标题

    private Dialog dialog;  // 加载中

    // 事件监听
    private OnNewOrderListener newOrderListener = null;  // 监听新单
    /**
     * Kept so release() can unregister it. It is set only when activityChange receives a non-empty
     * callback, and otherwise stays null.
     */
    private OnActivityChangedListener activityChangedListener = null; // 监听应用显示隐藏时触发
    public OnJsInterfaceListener pageListener; // 页面状态监听
    /**
     * Public because OnJsInterfaceListener reads activity and agentWeb directly from this object
     * for back handling and key events; both become null after release().
     */
    public Activity activity; // 要显示JS的activity
    public AgentWeb agentWeb;


    /**
     * Requires a non-null listener, since setJsInterface is called on it first. The order matters:
     * appDestroy(null) at the end calls pageListener.setDestroyListener, so pageListener must
     * already be assigned.
     */
    public JSInterface(AgentWeb agentWeb, Activity activity, OnJsInterfaceListener listener) {
        this.agentWeb = agentWeb;
        this.activity = activity; // view的父级Activity
        listener.setJsInterface(this);
        this.pageListener = listener; // 监听函数
        JSInterfaceManage.register(this); // 注册JS接口
        // Installs a destroy handler with no JS callback, so release() still runs on destroy even
        // if the page never calls appDestroy. A later page call replaces it.
        appDestroy(null); // 初始化JS被注册时页面销毁处理

    }



    @JavascriptInterface
    public void WXLogin(String callback){
        Log.i(tag, "WXLogin");
        // Hands the bridge itself to WXAuth, together with the callback string.
        WXAuth.login(this,callback);

    }

    @JavascriptInterface
    public void WXShare(String params){
        Log.i(tag, "WXLogin");
        // The WXShare instance is not kept; its constructor receives this bridge and the raw
        // params string.
        new WXShare(this, params);
    }

    /**
     * 关闭之前占用的数据
     */
    public void release() {

        // Unregisters the stored listeners and drops references so the Activity and AgentWeb are
        // no longer held here. Afterwards the agentWeb and activity null checks make later
        // callbacks do nothing.
        OnNewOrderListener.unregister(newOrderListener); // 取消新单监听
        JSInterfaceManage.unregister(this); // 取消js接口注册
        pageListener = null; // 初始化监听函数
        dialog = null; // 加载中初始化
        activity = null; // activity初始化
        agentWeb = null;
        OnActivityChangedListener.unregister(activityChangedListener); // 取消应用显示隐藏函数

    }

    /**
     * 设置应用隐藏或显示时监听
     *
     * @param jsCallback : 运行隐藏时执行的JS函数
     */

    @JavascriptInterface
    public void activityChange(String jsCallback) {
        Log.i(tag, "activityChange");
        // A null or empty callback is ignored and leaves any earlier listener in place. Otherwise
        // the new listener replaces the stored reference.
        if (jsCallback != null && jsCallback.length() > 0) {
            activityChangedListener = new OnActivityChangedListener() {
                @Override
                public void onActivityStart() {
                    super.onActivityStart();
                    // agentWeb is null once release() has run, so a late foreground event only
                    // logs an error.
                    if (agentWeb != null) {
                        agentWeb.getJsAccessEntrace().quickCallJs(jsCallback);
                    } else {
                        Log.e(tag, "App切换前后台监听为null");
                    }
                }
            };
        }
    }


    /**
     * 监听页面销毁
     *
     * @param jsCallback : 当前页面销毁时调用的JS函数
     */

    @JavascriptInterface
    public void appDestroy(String jsCallback) {
        Log.i(tag, "appDestroy");
        // Replaces any previous destroy handler, including the default one installed by the
        // constructor.
        pageListener.setDestroyListener(new OnViewStatusListener() {
            @Override
            public void onStatusChanged() {
                super.onStatusChanged();
                // The JS callback runs before release() because release() sets agentWeb to null,
                // after which the page can no longer be reached.
                if (jsCallback != null && agentWeb != null) {
                    agentWeb.getJsAccessEntrace().quickCallJs(jsCallback);
                }
                release();
            }
        });
    }

    /**
     * 退出应用
     */
    @JavascriptInterface
    public void appExit() {
        Log.i(tag, "appExit");
        XUtil.d().b();
        TokenUtils.logout();
    }


    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void appFinish() {
        Log.i(tag, "appFinish");
        // Null after release(), in which case the call does nothing.
        if (activity != null) {
            activity.finish(); // 关闭当前activity
        }
    }


    /**
     * 手动登录
     *
     * @param token 登录数据(JSON)
     * @param shopId 店铺ID
     * @return 登录结果
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public String appLogin(String token, String shopId ) {

        // Returns the strings "true" or "false" rather than a boolean. "true" only when both
        // arguments are non-empty and the token JSON parses to a LoginData; for example, an empty
        // shopId or malformed JSON (caught below) gives "false".
        try {
            //判断数据是否合法
            if (
                    token != null && token.length() > 0
                    &&
                    shopId != null && shopId.length() > 0
            ) {

                LoginData loginData = JSON.parseObject(token, LoginData.class);
                if (loginData != null) {
                    MyApp.loginAndNavigate(loginData,shopId,activity);
                    return "true";

                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return "false";
    }


    /**
     * 监听页面暂停事件，运行js函数
     *
     * @param jsCallback : 运行的JS函数
     */
    @JavascriptInterface
    public void appPause(String jsCallback) {
        Log.i(tag, "appPause");
        // Each call replaces the previous pause handler, so only the latest callback runs. A null
        // callback installs a handler that does nothing.
        pageListener.setPauseListener(new OnViewStatusListener() {
            @Override
            public void onStatusChanged() {
                super.onStatusChanged();
                if (jsCallback != null && agentWeb != null) {
                    agentWeb.getJsAccessEntrace().quickCallJs(jsCallback);
                }
            }
        });
    }

    /**
     * 监听APP恢复事件，运行js函数
     *
     * @param jsCallback : 运行的JS函数
     */
    @JavascriptInterface
    public void appResume(String jsCallback) {
        Log.i(tag, "appResume");
        // Same replacement rule as appPause: the latest call wins, and a null callback runs
        // nothing.
        pageListener.setResumeListener(new OnViewStatusListener() {
            @Override
            public void onStatusChanged() {
                super.onStatusChanged();
                if (jsCallback != null && agentWeb != null) {
                    agentWeb.getJsAccessEntrace().quickCallJs(jsCallback);
                }
            }
        });
    }


    /**
     * 原生显示提示框
     *
     * @param msg : 内容
     */

    @JavascriptInterface
    public void appToast(String msg) {
        Log.i(tag, "appToast");
        // A null message is skipped; any other string, empty included, is passed to ToastUtils.
        if (msg != null) {
            ToastUtils.show(msg);
        }
    }

    /**
     * 清空缓存
     */
    @JavascriptInterface
    public void cleanCache() {
        Log.i(tag, "cleanCache");
        // The base OnJsInterfaceListener.clearCache does nothing, so any effect comes from an
        // overriding listener.
        pageListener.clearCache();
    }


    /**
     * 下载图片
     *
     * @param imgUrl : 图片链接
     */
    @JavascriptInterface
    public void downloadImg(String imgUrl) {
        Log.i(tag, "downloadImg");
        new DownloadImg(imgUrl, activity);
    }


    /**
     * 获取头像
     *
     * @return 头像链接
     */
    @JavascriptInterface
    public String getHeadImage() {
        Log.i(tag, "getHeadImage");
        return UserInfo.getHeadImageUrl();
    }



    /**
     * 获取多账号登录数据
     *
     * @return 保存的登录相关数据
     */

    @JavascriptInterface
    public String getLoginData() {

        Log.i(tag, "getLoginData");
        // Returns the saved login list as Gson JSON. Returns null when nothing is saved or the
        // list is empty, so the page must treat null as no accounts.
        SaveUserInfoEntity saveUserInfoEntity = SaveUserInfo.read();
        if (saveUserInfoEntity != null) {

            List<SaveLoginData> loginData = saveUserInfoEntity.getLoginData();
            if (loginData != null && loginData.size() > 0) {

                return new Gson().toJson(loginData);

            }

        }

        return null;
    }

    /**
     * 获取市场ID
     *
     * @return 市场ID
     */

    @JavascriptInterface
    public String getMarId() {
        Log.i(tag, "getMarId");
        return UserInfo.getMarId();
    }


    /**
     * 获取语音开关状态
     */

    @RequiresApi(api = Build.VERSION_CODES.N)
    @JavascriptInterface
    public boolean getPayVoiceState() {


        // True only when both the pay-voice setting and notifications are enabled; either one
        // being off reports false.
        return TDMForegroundServiceManage.isPayVoiceEnabled() && TDMForegroundServiceManage.isNotificationEnabled();
    }


    /**
     * 获取分享数据
     *
     * @param key : 键
     * @return 对应的值
     */

    @JavascriptInterface
    public String getShareKey(String key) {
        Log.i(tag, "getShareKey");
        return ShareWebMap.getValue(key);
    }


    /**
     * 获取店铺ID
     */

    @JavascriptInterface
    public String getShopId() {
        Log.i(tag, "getShopId");
        // String concatenation turns the value into text for the page. If the getter returns a
        // null object, the page receives the text "null".
        return UserInfo.getShopId() + "";
    }


    /**
     * 获取用户ID
     */
    @JavascriptInterface
    public String getUserId() {
        Log.i(tag,"getUserId");
        // Same string conversion as getShopId, applied to UserInfo.getTdmId().
        return UserInfo.getTdmId() + "";
    }


    /**
     * 获取用户名称
     *
     * @return 用户名称
     */
    @JavascriptInterface
    public String getUserName() {
        Log.i(tag, "getUserName");
        // The value comes from UserInfo.getUserArrShop().
        return UserInfo.getUserArrShop();
    }


    /**
     * 获取用户手机号
     *
     * @return 用户手机号
     */
    @JavascriptInterface
    public String getUserPhone() {
        Log.i(tag, "getUserPhone");
        // The value comes from UserInfo.getUserId(), not from a field named after the phone.
        return UserInfo.getUserId();
    }


    /**
     * 获取验证KEY
     *
     * @return 验证KEY
     */

    @JavascriptInterface
    public String getVerifyKey() {
        Log.i(tag, "getVerifyKey");
        String key = UserInfo.getKey();
        // Drops the first 8 characters and returns the rest. For example, a 10-character key
        // yields its last 2 characters, while a null key or one of 8 characters or fewer yields
        // null.
        if(key!=null && key.length()>8){

            return key.substring(8,UserInfo.getKey().length());
        }
        return null;

    }

    /**
     * 返回版本名
     *
     * @return 返回版本名
     */
    @JavascriptInterface
    public String getVersionName() {
        Log.i(tag, "getVersionName");
        return AppUtils.c();
    }


    /**
     * 配置返回键监听事件
     *
     * @param backListenKey ：返回键通知
     */
    @JavascriptInterface
    public void initBackListen(String backListenKey) {
        Log.i(tag, "initBackListen");
        // Stored as a public field on the listener, replacing any earlier key; a null argument
        // clears it.
        pageListener.backListenKey = backListenKey;

    }


    /**
     * 监听新单并提醒
     */

    @JavascriptInterface
    public void newOrder(String jsCallback) {
        Log.i(tag, "newOrder");
        // Works like activityChange: empty callbacks are ignored, and release() unregisters
        // whichever listener was stored last.
        if (jsCallback != null && jsCallback.length() > 0) {
            newOrderListener = new OnNewOrderListener() {
                @Override
                public void onNewOrder() {
                    super.onNewOrder();
                    if (agentWeb != null) {
                        agentWeb.getJsAccessEntrace().quickCallJs(jsCallback);
                    }
                }
            };

        }

    }


    /**
     * 唤醒回退键
     */
    @JavascriptInterface
    public void onBack() {
        Log.i(tag, "onBack");
        // handleBack posts to the main thread, so the WebView is navigated from the UI thread even
        // though bridge methods are invoked from a WebView background thread.
        pageListener.handleBack();
    }


    /**
     * 原生打开新页面
     *
     * @param widgetNameGo ： 页面名称
     */

    @JavascriptInterface
    public void openClassView(String widgetNameGo) {
        // Errors thrown by openClass are logged and not passed back to the page; null or empty
        // names are ignored.
        try {
            Log.i(tag, "openClassView");
            if (widgetNameGo != null && widgetNameGo.length() > 0) {

                Log.i(tag, "openClassView->" + widgetNameGo);
                pageListener.openClass(widgetNameGo);
            }
        } catch (Exception e) {
            Log.e(tag, "openClassVie(err)" + e.getMessage());
        }
    }

    /**
     * 原生加载新链接
     *
     * @param urllinkGo ： 要打开的链接
     */


    @JavascriptInterface
    public void openUrlView(String urllinkGo) {
        Log.i(tag, "openUrlView");
        // The activity check skips the call once release() has cleared it.
        if (urllinkGo != null && urllinkGo.length() > 0 && activity != null) {
            Log.i(tag, "openUrlView->" + urllinkGo);
            WebViewUtils.openWebView(activity, urllinkGo);  // 打开h5页面

        }
    }

    /**
     * 删除登录账号
     *
     * @param loginKey  一条数据
     * @return 账号组合
     */
    @JavascriptInterface
    public String removeLoginObj(String loginKey) {
        try {
            // Expects JSON with a "UserLink" field, e.g. {"UserLink":"a"}. Every saved entry is
            // compared, and when several match only the last one is removed. Returns the remaining
            // list as JSON, or null when the field is missing or any step throws.
            JSONObject keyObj = JSON.parseObject(loginKey);
            SaveLoginData matchObj = null;
            if (keyObj != null) {
                String userLink = keyObj.getString("UserLink");
                if (userLink != null) {
                    SaveUserInfoEntity saveUserInfoEntity = SaveUserInfo.read(); // 获取保存的数据

                    // 匹配删除对象
                    for (SaveLoginData item : saveUserInfoEntity.getLoginData()) {
                        if (item.getUserLink().equals(userLink)) {
                            matchObj = item;
                        }
                    }
                    if (matchObj != null) {
                        // The data is saved only when an entry was removed; with no match, the
                        // unchanged list is still returned.
                        saveUserInfoEntity.getLoginData().remove(matchObj);
                        SaveUserInfo.save(saveUserInfoEntity); // 更新保存数据
                    }
                    return JSON.toJSONString(saveUserInfoEntity.getLoginData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 扫码
     *
     * @param callback 扫码回调
     */
    @JavascriptInterface
    public void scanQRCode(String callback) {
        Log.i(tag, "scan");
        // Nothing happens without a callback, or once release() has cleared activity.
        if (callback != null && activity != null) {
            new ScanQRCode(activity, callback, agentWeb);
        }
    }


    /**
     * 分享或存储文件
     * @param content 内容
     * @param askName 请求名
     */

    @JavascriptInterface
    public void shareHtmlFile(String content, String askName) {
        Log.i(tag, "copyHtmlFile");
        new ShareHtmlFile(content, activity,askName);
    }


    /**
     * 启动语音服务
     */

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean startPayVoiceService() {
        // Returns the manager's result to the page unchanged.
        return TDMForegroundServiceManage.startPayVoiceService(activity);
    }


    /**
     * 停止语音服务
     */

    @RequiresApi(api = Build.VERSION_CODES.N)
    @JavascriptInterface
    public boolean stopPayVoiceService() {
        return TDMForegroundServiceManage.stopPayVoiceService(activity);
    }
}
