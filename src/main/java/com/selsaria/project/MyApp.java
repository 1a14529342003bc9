/*
 * Sets up the process: MultiDex is installed first, then onCreate stores the application context,
 * starts the SDK wrappers, MMKV and a thread pool, registers a foreground/background tracker and
 * runs first-install handling. It also acts as a static hub: login helpers copy LoginData into
 * UserInfo and set the JPush alias, clearUserInfo blanks those fields, and static fields hold a
 * view cache keyed by id, a notice listener and a RefreshUtils. Static helpers that need the
 * context depend on onCreate having run.
 */
package com.selsaria.project;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.webviewutils.utils.OnActivityChangedListener;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeDataListener;
import com.selsaria.project.fragment.other.entity.LoginData;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.RandomUtils;
import com.selsaria.project.utils.SettingUtils;
import com.selsaria.project.utils.ThreadPoolUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.refresh.RefreshUtils;
import com.selsaria.project.utils.save.SaveUserInfo;
import com.selsaria.project.utils.sdkinit.ANRWatchDogInit;
import com.selsaria.project.utils.sdkinit.UMengInit;
import com.selsaria.project.utils.sdkinit.XBasicLibInit;
import com.selsaria.project.utils.sdkinit.XUpdateInit;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.user.UserNotice;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;

import okhttp3.Response;

public class MyApp extends Application {
    private final String TAG = "MyApp";
    /**
     * Null until onCreate assigns it; until then isWifiConnected returns false.
     */
    private static Context appContext;
    private static TextView textView;
    private static NoticeDataListener noticeListener;

    /**
     * Entries stay until removeCachedView or clearViewCache, and a second put with the same id
     * replaces the earlier view.
     */
    private static HashMap<Long, View> viewCache = new HashMap<>();
    private static RefreshUtils refreshUtils;

    /**
     * Activities started minus activities stopped; zero is treated as the app being in the
     * background.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private int startedCount = 0;
    /**
     * Starts false, so the first activity start after launch is not reported as a return to the
     * foreground.
     */
    private boolean inBackground = false;

    /**
     * Uses appContext, so it must run after onCreate.
     */
    public static void initJPush() {
        Log.i("JPush", "initializing JPush");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(appContext);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void saveLoginInfo(LoginData loginData, Response response) {
        UserInfo.setKey(THttpTool.getCookie(response));
        SaveUserInfo.saveUserLink(loginData.getUserLink());
        SaveUserInfo.saveInfo(SaveUserInfo.buildInfo(loginData));
        UserInfo.setUserId(loginData.getUserLink());
        UserInfo.setHeadImageUrl(loginData.getHeadImageUrl());
        UserInfo.setTdmId(loginData.getID());
        UserInfo.setMarId(loginData.getMerId());
        UserInfo.setUserArrShop(loginData.getUserArrShop());
        UserInfo.setUserPass(loginData.getUserPass());
        UserInfo.setCreateTime(DateUtils.getNowDateTime());
        UserInfo.setTypes(loginData.getTypes());
        UserInfo.setShopId(loginData.getShopId());
        UserInfo.setParentId(loginData.getParentId());

        JPushInterface.setAlias(MyApp.getAppContext(), UserInfo.getTdmId(), UserInfo.getUserId());
    }

    /**
     * 清除当前登录用户的信息 (保存的多账号数据保留)
     */
    public static void clearUserInfo() {
        // Resets the fields the login helpers set, except create time, to empty or zero; on a
        // later return to the foreground a zero id or empty user id triggers logout.
        UserInfo.setKey("");
        UserInfo.setUserId("");
        UserInfo.setHeadImageUrl("");
        UserInfo.setTdmId(0);
        UserInfo.setMarId("");
        UserInfo.setUserArrShop("");
        UserInfo.setUserPass("");
        UserInfo.setTypes(0);
        UserInfo.setShopId(0);
        UserInfo.setParentId(0);
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static Context getAppContext() {
        return MyApp.appContext;
    }

    public static TextView getTextView() {
        return MyApp.textView;
    }

    public static NoticeDataListener getNoticeListener() {
        return MyApp.noticeListener;
    }

    public static void setNoticeListener(NoticeDataListener noticeListener) {
        MyApp.noticeListener = noticeListener;
    }

    /**
     * Returns null when no view is cached under the id.
     */
    public static View getCachedView(long id) {
        return viewCache.get(id);
    }

    public static RefreshUtils getRefreshUtils() {
        return refreshUtils;
    }

    private void registerLifecycleCallbacks() {
        // Only the edges between zero and one started activity count: A starts (1), B starts (2),
        // A stops (1), B stops (0, background), then any start gives 1 (foreground).
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.Q)
            public void onActivityStarted(@NonNull Activity activity) {
                startedCount++;
                // Starting a second activity while one is visible leaves the state alone.
                if (startedCount == 1) {
                    // False on the very first launch, so nothing is notified then.
                    if (inBackground) {
                        Log.e(TAG, "onActivityStarted: 应用进入前台");
                        inBackground = false;
                        OnActivityChangedListener.notifyActivityStart();

                        // Back in the foreground without a stored id or user id, the session is
                        // ended through TokenUtils.logout after the XUtil call.
                        if (UserInfo.getTdmId() == 0 || UserInfo.getUserId() == null || UserInfo.getUserId().length() == 0) {
                            XUtil.d().b();
                            TokenUtils.logout();
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
             }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.Q)
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                // Uses <= 0 so a count that went below zero still triggers, while the inBackground
                // check notifies only once per transition.
                if (startedCount <= 0) {
                    if (!inBackground) {
                        Log.e(TAG, "onActivityStarted: 应用进入后台");
                        inBackground = true;
                        OnActivityChangedListener.notifyActivityStop();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Called from onCreate after appContext is set; the lifecycle callbacks are registered last.
     */
    private void initSdks() {
        XBasicLibInit.init(this);
        XUpdateInit.init(this);
        UMengInit.init(this);
        ANRWatchDogInit.init();
        MMKVUtils.init(this);
        ThreadPoolUtils.createPool();

        registerLifecycleCallbacks();
    }

    private void checkInstallation() {
        // Runs only while the install flag is unset and then sets it, so later launches skip it;
        // Installation reads the flag before it is set, so its noticeAccepted becomes false.
        if (!UserNotice.isInstallation()) {
            new Installation();
            UserNotice.setInstallation(true);
        }
    }

    public static boolean isWifiConnected() {
        final int networkType;
        try {
            // A null anywhere in this chain, such as no active network or a null appContext, lands
            // in the NullPointerException branch and gives false.
            networkType = ((ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType();
        } catch (NullPointerException e) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Only TYPE_WIFI counts; mobile, ethernet and other types give false.
        return networkType == ConnectivityManager.TYPE_WIFI;
    }

    public static void clearViewCache() {
        viewCache.clear();
    }

    public static void removeCachedView(long id) {
        viewCache.remove(id);
    }

    public static void putCachedView(long id, View view) {
        viewCache.put(id, view);
    }

    public static void setRefreshUtils(RefreshUtils refreshUtils) {
        MyApp.refreshUtils = refreshUtils;
    }

    public static void loginAndNavigate(LoginData response, String token, Activity activity) {
        // Does nothing when activity is null; otherwise copies the login data as saveLoginInfo
        // does but with the given token as key, and records privacy consent.
        if (activity != null) {
            // login
            UserInfo.setKey(token);

            SaveUserInfo.saveUserLink(response.getUserLink());
            SaveUserInfo.saveInfo(SaveUserInfo.buildInfo(response));
            UserInfo.setUserId(response.getUserLink());
            UserInfo.setHeadImageUrl(response.getHeadImageUrl());
            UserInfo.setTdmId(response.getID());
            UserInfo.setMarId(response.getMerId());
            UserInfo.setUserArrShop(response.getUserArrShop());
            UserInfo.setUserPass(response.getUserPass());
            UserInfo.setCreateTime(DateUtils.getNowDateTime());
            UserInfo.setTypes(response.getTypes());
            UserInfo.setShopId(response.getShopId());
            UserInfo.setParentId(response.getParentId());

            // 设置已签署隐私政策
            SettingUtils.setAgreePrivacy(true);
            // JPush is initialised before its alias is set.
            initJPush();
            JPushInterface.setAlias(MyApp.getAppContext(), UserInfo.getTdmId(), UserInfo.getUserId());

            // MainActivity opens only when TokenUtils.trySaveToken accepts a fresh random
            // 16-character alphanumeric token.
            if (TokenUtils.trySaveToken(RandomUtils.randomAlphanumeric(16))) {
                ActivityUtils.d(MainActivity.class);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initSdks and checkInstallation so anything they reach through
        // getAppContext sees a non-null context.
        MyApp.appContext = this.getApplicationContext();
        this.initSdks();
        this.checkInstallation();
        Log.e(TAG, "Application 启动");
    }
}
