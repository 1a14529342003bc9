package com.selsaria.project.activity.webviewutils;

import static com.selsaria.project.AppTestSupport.PHONE;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static com.selsaria.project.activity.TWebViewActivityTest.bridge;
import static com.selsaria.project.activity.TWebViewActivityTest.browser;
import static com.selsaria.project.activity.TWebViewActivityTest.webView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.ScanActivity;
import com.selsaria.project.R;
import com.selsaria.project.activity.LoginActivity;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.fragment.news.commission.CommissionFragment;
import com.selsaria.project.fragment.news.parentid.ParentIdFragment;
import com.selsaria.project.fragment.other.AboutFragment;
import com.selsaria.project.fragment.other.AdvertisingDiversionFragment;
import com.selsaria.project.fragment.other.ChangUserFragment;
import com.selsaria.project.fragment.other.ConfigurationRecordFragment;
import com.selsaria.project.fragment.other.GiveRedFragment;
import com.selsaria.project.fragment.other.PutProduceFragment;
import com.selsaria.project.fragment.profile.ProfileFragment;
import com.selsaria.project.fragment.profile.settings.ChangeLandingPassFragment;
import com.selsaria.project.service.TDMForegroundService;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentProfileBinding;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import cn.jpush.android.service.PushDelivery;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** I3-I6, L1-L3 and M3: web panels and the TDMPlatform bridge as the pages call it. */
@RunWith(RobolectricTestRunner.class)
public class JSInterfaceTest {

    MainActivity main;
    ActivityController<TWebViewActivity> browser;
    WebView view;
    JSInterface js;

    @Before
    public void setUp() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = browser(main);
        view = webView(browser.get(), R.id.web_view);
        js = bridge(view);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.CAMERA_STORAGE_PERMISSIONS);
    }

    /** The activity (or service) the app started last. */
    private static Intent last(boolean service) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        return service ? app.getNextStartedService() : app.getNextStartedActivity();
    }

    private Intent broadcast(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return intent;
        }
        return null;
    }

    @Test
    public void profilePanelHasTheBridgeOpensLinksInTheBrowserAndReloadsAfterAnError() {
        FragmentProfileBinding profile = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) profile = ((ProfileFragment) f).getBinding();
        }
        WebView panel = (WebView) profile.webView.getChildAt(0);
        bridge(panel).openClassView("关于");
        assertTrue(page(main) instanceof AboutFragment);
        String link = server().url() + "html/redRecord.html";
        shadowOf(panel).getWebViewClient().shouldOverrideUrlLoading(panel, request(link));
        assertEquals(TWebViewActivity.class.getName(), last(false).getComponent().getClassName());
        assertEquals(link, MMKVUtils.getStringFrom("WebView", "url"));
        shadowOf(panel).getWebViewClient().onReceivedError(panel, request(panel.getUrl()), null);
        assertEquals(View.VISIBLE, profile.webErrBinding.getRoot().getVisibility());
        assertEquals(View.GONE, profile.webView.getVisibility());
        shadowOf(panel).pushEntryToHistory(link);
        profile.webErrBinding.reload.performClick();
        assertEquals(View.VISIBLE, profile.webView.getVisibility());
        assertEquals(link, shadowOf(panel).getLastLoadedUrl());
    }

    @Test
    public void bridgeGivesTheShopAndSwitchesRemovesAndLogsOutAccounts() throws Exception {
        assertEquals(PHONE, js.getUserPhone());
        assertEquals("10001", js.getUserId());
        assertEquals("501", js.getShopId());
        assertEquals("示例便利店", js.getUserName());
        assertEquals(UserInfo.getKey().substring(8), js.getVerifyKey());
        String base = main.getResources().getStringArray(R.array.web_urls)[0];
        Request login = new Request.Builder().url(base + main.getString(R.string.web_login)).post(new FormBody.Builder()
                .add("UserName", "13900000000").add("UserPass", "branch12345").add("LogType", "Submit").build()).build();
        String body = new OkHttpClient().newCall(login).execute().body().string();
        assertEquals("true", js.appLogin(JSON.parseObject(body).getJSONArray("data").getString(0), "key-from-the-page"));
        assertEquals("13900000000", js.getUserPhone());
        assertTrue(js.getLoginData().contains(PHONE) && js.getLoginData().contains("13900000000"));
        String left = js.removeLoginObj("{\"UserLink\":\"13900000000\"}");
        assertTrue(left.contains(PHONE) && !left.contains("13900000000"));
        js.appExit();
        assertEquals("", UserInfo.getUserId());
        assertEquals(LoginActivity.class.getName(), last(false).getComponent().getClassName());
    }

    @Test
    public void openClassViewOpensEachNamedPageAndAnUnknownNameNothing() {
        String[] names = {"配置记录", "切换账号", "更改登录密码", "关于", "商品录入", "广告活动列表", "我的红包", "佣金", "粉丝"};
        Class<?>[] pages = {ConfigurationRecordFragment.class, ChangUserFragment.class, ChangeLandingPassFragment.class,
                AboutFragment.class, PutProduceFragment.class, AdvertisingDiversionFragment.class, GiveRedFragment.class,
                CommissionFragment.class, ParentIdFragment.class};
        for (int i = 0; i < names.length; i++) {
            js.openClassView(names[i]);
            assertEquals(pages[i], page(browser.get()).getClass());
        }
        js.openClassView("未知页面");
        assertEquals(ParentIdFragment.class, page(browser.get()).getClass());
    }

    @Test
    public void pageCallbacksFollowPauseResumeNewOrdersAndNavigation() {
        js.appPause("onPause");
        js.appResume("onResume");
        js.newOrder("onOrder");
        browser.pause();
        assertEquals("onPause()", shadowOf(view).getLastEvaluatedJavascript());
        browser.resume();
        assertEquals("onResume()", shadowOf(view).getLastEvaluatedJavascript());
        PushDelivery.deliver(main, main.getString(R.string.push_pay_success), "收款10元");
        idle(0);
        assertEquals("onOrder()", shadowOf(view).getLastEvaluatedJavascript());
        String url = server().url() + "html/next.html";
        js.openUrlView(url);
        assertEquals(TWebViewActivity.class.getName(), last(false).getComponent().getClassName());
        assertEquals(url, MMKVUtils.getStringFrom("WebView", "url"));
        js.onBack();
        idle(0);
        assertTrue(browser.get().isFinishing());
    }

    @Test
    public void deviceCallsToastClearTheCacheScanAndSwitchThePayVoice() throws Exception {
        Thread.sleep(2100);
        js.appToast("页面提示");
        assertEquals("页面提示", ShadowToast.getTextOfLatestToast());
        js.cleanCache();
        assertTrue(shadowOf(view).wasClearCacheCalled());
        grant();
        MNScanManager.setNextResult("6900000000001");
        js.scanQRCode("onScan");
        openStarted(ScanActivity.class);
        idle(0);
        assertEquals("onScan(\"6900000000001\")", shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(js.startPayVoiceService());
        assertEquals(TDMForegroundService.class.getName(), last(true).getComponent().getClassName());
        assertTrue(js.getPayVoiceState());
        assertTrue(js.stopPayVoiceService());
        assertFalse(js.getPayVoiceState());
    }

    @Test
    public void downloadImgSavesThePictureInDownloadsAndHasItScanned() {
        grant();
        js.downloadImg(server().url() + "img/poster.png");
        waitFor(() -> broadcast(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE) != null);
        File saved = new File(broadcast(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).getData().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void shareHtmlFileSavesTheFileToDownloadsAndOffersItToShare() throws Exception {
        grant();
        js.shareHtmlFile(server().url() + "img/report.png", "report.png");
        waitFor(() -> shadowOf(browser.get()).peekNextStartedActivity() != null);
        Intent chooser = last(false);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = main.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void withoutPermissionsTheExplanationShowsAndOnlyItsConfirmAsksTheSystem() {
        js.downloadImg(server().url() + "img/poster.png");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("此功能需申请文件权限和相机权限"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(browser.get()).getLastRequestedPermission());
        main.onMenuItemClick(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_scan));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(5, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(Permission.CAMERA_STORAGE_PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        grant();
        main.onRequestPermissionsResult(5, Permission.CAMERA_STORAGE_PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(ScanActivity.class.getName(), last(false).getComponent().getClassName());
    }
}
