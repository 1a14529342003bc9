/*
 * Tests the in-app web pages and the JavaScript bridge they call, both in the profile tab's
 * embedded panel and in the separate browser activity. Setup signs in, builds the main activity,
 * opens the browser activity from it and takes out its WebView and the bridge registered on it.
 * Each test then calls bridge methods directly, as page script would. Web client callbacks are
 * driven by hand with fake requests. Results are read from Robolectric shadows: started activities
 * and services, evaluated JavaScript, broadcasts, dialogs and toasts. Tests that need storage or
 * the camera call grant first; one leaves permissions ungranted to reach the explanation dialog.
 */
package com.selsaria.project.activity.webviewutils;

import static com.selsaria.project.AppTestSupport.*;
import static com.selsaria.project.activity.TWebViewActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;


import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.ScanActivity;
import com.selsaria.project.R;
import com.selsaria.project.activity.LoginActivity;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.fragment.other.AboutFragment;
import com.selsaria.project.fragment.profile.ProfileFragment;
import com.selsaria.project.service.TDMForegroundService;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentProfileBinding;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import cn.jpush.android.service.PushDelivery;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** I3-I6, L1-L3 and M3: web panels and the TDMPlatform bridge as the pages call it. */
@RunWith(RobolectricTestRunner.class)
public class JSInterfaceTest {

    /**
     * Rebuilt in setUp before every test, so no test sees another's browser or bridge.
     */
    MainActivity main;
    ActivityController<TWebViewActivity> browser;
    WebView view;
    JSInterface js;

    @Before
    public void setUp() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = browser(main);
        view = webView(browser.get());
        js = bridge(view);
    }

    /**
     * Defaults to a main-frame request; the error handler reacts differently to a failed
     * sub-resource, as the second profile test shows.
     */
    private static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /**
     * Only the getters the web client reads matter; headers are given as null.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * Takes and removes the next started activity, so each call consumes one intent and calls must
     * follow the order the activities were started in; with none started it throws.
     */
    private static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns null until the download thread has sent a broadcast with this action, which is what
     * the download test polls for.
     */
    private Intent broadcast(String action) {
        // A copy: the download thread may add a broadcast while this reads the list.
        for (Intent intent : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            if (action.equals(intent.getAction())) return intent;
        }
        return null;
    }

    @Test
    public void profilePanelHasTheBridgeOpensLinksInTheBrowserAndReloadsAfterAnError() {
        FragmentProfileBinding profile = tab(main, ProfileFragment.class).getBinding();
        WebView panel = (WebView) profile.webView.getChildAt(0);
        // A bridge call from the profile panel switches the main activity's own page rather than
        // opening the browser.
        bridge(panel).openClassView("关于");
        assertTrue(page(main) instanceof AboutFragment);
        String link = server().url() + "html/redRecord.html";
        // A link tapped in the panel opens in the browser activity, and the URL is passed on
        // through the stored WebView/url entry rather than the intent.
        shadowOf(panel).getWebViewClient().shouldOverrideUrlLoading(panel, request(link));
        assertEquals(TWebViewActivity.class.getName(), started());
        assertEquals(link, MMKVUtils.getStringFrom("WebView", "url"));
        // A main-frame error hides the panel and shows the error view in its place.
        shadowOf(panel).getWebViewClient().onReceivedError(panel, request(panel.getUrl()), null);
        assertEquals(View.VISIBLE, profile.webErrBinding.getRoot().getVisibility());
        assertEquals(View.GONE, profile.webView.getVisibility());
        // Putting the link into the panel's history gives reload a page to load; reload then shows
        // the panel again and loads that entry.
        shadowOf(panel).pushEntryToHistory(link);
        profile.webErrBinding.reload.performClick();
        assertEquals(View.VISIBLE, profile.webView.getVisibility());
        assertEquals(link, shadowOf(panel).getLastLoadedUrl());
    }

    @Test
    public void profilePanelKeepsItsPageOnLinksAndFailedPicturesAndAnswersADeniedFileInput() {
        FragmentProfileBinding profile = tab(main, ProfileFragment.class).getBinding();
        WebView panel = (WebView) profile.webView.getChildAt(0);
        // Returning true means the panel itself does not navigate; the link goes to the browser
        // activity instead.
        assertTrue(shadowOf(panel).getWebViewClient().shouldOverrideUrlLoading(panel, request(server().url() + "html/redRecord.html")));
        assertEquals(TWebViewActivity.class.getName(), started());
        // A failed picture is a sub-resource error, so the panel stays visible and the error view
        // stays hidden.
        shadowOf(panel).getWebViewClient().onReceivedError(panel, request(server().url() + "img/missing.png", false), null);
        assertEquals(View.VISIBLE, profile.webView.getVisibility());
        assertNotEquals(View.VISIBLE, profile.webErrBinding.getRoot().getVisibility());
        // The slot starts holding Uri.EMPTY, so a null afterwards proves the callback was really
        // answered, and answered with nothing.
        Uri[][] given = {{Uri.EMPTY}};
        shadowOf(panel).getWebChromeClient().onShowFileChooser(panel, uris -> given[0] = uris, accept("image/*"));
        // With permissions denied, the chooser callback gets null instead of being left pending,
        // which lets the page's file input finish.
        denyAskedPermissions(main);
        assertNull(given[0]);
    }

    @Test
    public void bridgeGivesTheShopAndSwitchesRemovesAndLogsOutAccounts() {
        assertEquals(PHONE, js.getUserPhone());
        assertEquals("10001", js.getUserId());
        assertEquals("501", js.getShopId());
        // The page receives the stored key without its first eight characters: a key ABCDEFGH1234
        // would be given as 1234.
        assertEquals(UserInfo.getKey().substring(8), js.getVerifyKey());
        // appLogin takes the account as JSON with its phone as UserLink and its ID, plus the key.
        // It answers the string "true" and makes that account current.
        assertEquals("true", js.appLogin("{\"UserLink\":\"13900000000\",\"ID\":10002}", "key-from-the-page"));
        assertEquals("13900000000", js.getUserPhone());
        // The saved login list keeps both the first account and the new one.
        assertTrue(js.getLoginData().contains(PHONE) && js.getLoginData().contains("13900000000"));
        // Removing by UserLink returns the remaining list without that phone.
        String left = js.removeLoginObj("{\"UserLink\":\"13900000000\"}");
        assertTrue(left.contains(PHONE) && !left.contains("13900000000"));
        // Logging out clears the user id and starts the login screen.
        js.appExit();
        assertEquals("", UserInfo.getUserId());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void openClassViewOpensEachNamedPageAndAnUnknownNameNothing() {
        // Names and page classes are paired by index; each name must open its page inside the
        // browser activity.
        String[] names = {"配置记录", "切换账号", "更改登录密码", "关于", "商品录入", "广告活动列表", "我的红包", "佣金", "粉丝"};
        String[] pages = {"ConfigurationRecord", "ChangUser", "ChangeLandingPass", "About", "PutProduce",
                "AdvertisingDiversion", "GiveRed", "Commission", "ParentId"};
        for (int i = 0; i < names.length; i++) {
            js.openClassView(names[i]);
            assertEquals(pages[i] + "Fragment", page(browser.get()).getClass().getSimpleName());
        }
        // An unknown name changes nothing, so the last page opened, ParentId, is still shown.
        js.openClassView("未知页面");
        assertEquals("ParentIdFragment", page(browser.get()).getClass().getSimpleName());
    }

    @Test
    public void pageCallbacksFollowPauseResumeNewOrdersAndNavigation() {
        // The page registers function names; the activity later calls each as name() on pause, on
        // resume and when an order arrives.
        js.appPause("onPause");
        js.appResume("onResume");
        js.newOrder("onOrder");
        browser.pause();
        assertEquals("onPause()", shadowOf(view).getLastEvaluatedJavascript());
        browser.resume();
        assertEquals("onResume()", shadowOf(view).getLastEvaluatedJavascript());
        // A payment push delivered to the main activity triggers the registered new-order
        // function; the idle runs the posted evaluation.
        PushDelivery.deliver(main, main.getString(R.string.push_pay_success), "收款10元");
        idle(0);
        assertEquals("onOrder()", shadowOf(view).getLastEvaluatedJavascript());
        String url = server().url() + "html/next.html";
        js.openUrlView(url);
        assertEquals(TWebViewActivity.class.getName(), started());
        assertEquals(url, MMKVUtils.getStringFrom("WebView", "url"));
        // onBack finishes the browser activity once the main looper has run.
        js.onBack();
        idle(0);
        assertTrue(browser.get().isFinishing());
    }

    @Test
    public void deviceCallsToastClearTheCacheScanAndSwitchThePayVoice() {
        resetToasts();
        js.appToast("页面提示");
        assertEquals("页面提示", ShadowToast.getTextOfLatestToast());
        js.cleanCache();
        assertTrue(shadowOf(view).wasClearCacheCalled());
        grant();
        // The scan result is queued before the scan starts. It comes back to the page as a quoted
        // string argument: onScan("6900000000001").
        MNScanManager.setNextResult("6900000000001");
        js.scanQRCode("onScan");
        openStarted(ScanActivity.class);
        idle(0);
        assertEquals("onScan(\"6900000000001\")", shadowOf(view).getLastEvaluatedJavascript());
        // Earlier started services are cleared so the next one taken is the pay voice service.
        shadowOf(main).clearStartedServices();
        // Starting reports true and the state then reads true; stopping reports true and the state
        // reads false.
        assertTrue(js.startPayVoiceService() && js.getPayVoiceState());
        assertEquals(TDMForegroundService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertTrue(js.stopPayVoiceService());
        assertFalse(js.getPayVoiceState());
    }

    @Test
    public void downloadImgSavesThePictureInDownloadsAndHasItScanned() {
        grant();
        js.downloadImg(server().url() + "img/poster.png");
        // The picture is saved off the main thread; the media scan broadcast marks the end, and
        // its data URI is the saved file.
        waitFor(() -> broadcast(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE) != null);
        File saved = new File(broadcast(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).getData().getPath());
        // The file lands in the public Downloads folder, is named .jpg and decodes as an image.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void shareHtmlFileSavesTheFileToDownloadsAndOffersItToShare() throws Exception {
        grant();
        js.shareHtmlFile(server().url() + "img/report.png", "report.png");
        // Peeking waits without taking the intent, so the following get still returns it.
        waitFor(() -> shadowOf(browser.get()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(browser.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a share intent whose stream extra is a content URI, readable through
        // the resolver.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = main.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void withoutPermissionsTheExplanationShowsAndItsConfirmAsksTheSystem() {
        // Without permissions a scan tap shows the explanation first and asks the system for
        // nothing yet.
        tapScan(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("此功能需申请文件权限和相机权限"));
        assertNull(shadowOf(main).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Confirming asks for the whole camera and storage set under request code 5.
        assertEquals(5, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(Permission.CAMERA_STORAGE_PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        grant();
        // Each 0 is PERMISSION_GRANTED, one for each requested permission; a full grant on code 5
        // goes on to the scan screen.
        main.onRequestPermissionsResult(5, Permission.CAMERA_STORAGE_PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(ScanActivity.class.getName(), started());
    }

    @Test
    public void shareHtmlFileWithoutANameSavesUnderTheServersFileName() throws Exception {
        grant();
        // A separate server serves a single reply whose Content-Disposition header carries the
        // file name.
        MockWebServer files = new MockWebServer();
        files.enqueue(new MockResponse().setHeader("Content-Disposition", "attachment; filename=\"report.pdf\"").setBody("%PDF-1.4"));
        files.start();
        try {
            // With a null name, the saved file takes its name from the server's header.
            js.shareHtmlFile(files.url("/download/7").toString(), null);
            waitFor(() -> shadowOf(browser.get()).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(browser.get()).getNextStartedActivity();
            Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            try (Cursor saved = main.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
                assertTrue(saved.moveToFirst());
                assertTrue(saved.getString(0), saved.getString(0).startsWith("report.pdf")); // stored as octet-stream: ".bin" may follow
            }
        } finally {
            files.shutdown();
        }
    }
}
