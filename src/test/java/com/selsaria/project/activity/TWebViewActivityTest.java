/*
 * Tests TWebViewActivity, the in-app browser, from a signed-in MainActivity: the hidden menu
 * opened by three title taps with its reload, copy and close actions, the back key's order of
 * handling, TDMSign scan texts that open a server page or show the text, the page's destroy
 * callback, closing a text page, and the file chooser a page's file input opens. Static helpers
 * open the browser from the drawer or by a scan, reach its WebView and the TDMPlatform bridge, and
 * answer permission dialogs; ImageActivityTest reuses grant(). WebView effects are read through
 * ShadowWebView: loaded URLs, history, goBack counts and evaluated JavaScript.
 */
package com.selsaria.project.activity;

import static com.selsaria.project.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.ScanActivity;
import com.luck.picture.lib.PictureProxyActivity;
import com.selsaria.project.R;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.activity.webviewutils.JSInterface;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** I1 and I2: the in-app browser, its menu, back key and file chooser, and TDMSign texts. */
@RunWith(RobolectricTestRunner.class)
public class TWebViewActivityTest {

    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Each test signs in again and builds a fresh MainActivity, from which the browser helpers
        // start.
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the printer page from the drawer, as the shop owner does. */
    public static ActivityController<TWebViewActivity> browser(MainActivity main) {
        // The printer drawer item starts TWebViewActivity; its intent is taken from MainActivity's
        // shadow and used to build the browser.
        clickDrawerItem(main, main.getString(R.string.menu_printer));
        return Robolectric.buildActivity(TWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    public static WebView webView(Activity browser) {
        // The WebView is the first child of the web_view container, not the container itself; this
        // is null while the container is empty, which the scan test waits out.
        return (WebView) ((ViewGroup) browser.findViewById(R.id.web_view)).getChildAt(0);
    }

    public static JSInterface bridge(WebView view) {
        // The bridge is looked up by the name TDMPlatform it was added under; the cast fails if
        // another object is registered there.
        return (JSInterface) shadowOf(view).getJavascriptInterface("TDMPlatform");
    }

    public static void grant() {
        // Granting in the shadow application means a later permission check by the app finds them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.CAMERA_STORAGE_PERMISSIONS);
    }

    public static void tapScan(MainActivity main) {
        // Calls the menu listener directly with the toolbar's scan item, as a tap would.
        main.onMenuItemClick(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_scan));
    }

    private TWebViewActivity scan(String text) {
        // Permissions are granted and the result queued before the tap; opening ScanActivity and
        // idling delivers the text to MainActivity, which must then start TWebViewActivity.
        grant();
        MNScanManager.setNextResult(text);
        tapScan(main);
        openStarted(ScanActivity.class);
        idle(0);
        return openStarted(TWebViewActivity.class);
    }

    @Test
    public void threeTitleTapsOpenTheMenuWhichReloadsCopiesAndCloses() {
        TWebViewActivity web = browser(main).get();
        ShadowWebView view = shadowOf(webView(web));
        assertEquals(main.getString(R.string.html_printer), view.getLastLoadedUrl());
        View more = web.findViewById(R.id.more_btn), menu = web.findViewById(R.id.more), title = web.findViewById(R.id.title);
        title.performClick();
        title.performClick();
        // Two title taps leave the more button GONE; after the third, tapping it must show the
        // menu.
        assertEquals(View.GONE, more.getVisibility());
        title.performClick();
        more.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        String url = server().url() + "html/next.html";
        // Pushing a history entry makes it the current URL, so the reload must load it rather than
        // the first page, and the reload also hides the menu as INVISIBLE, not GONE.
        view.pushEntryToHistory(url);
        web.findViewById(R.id.refresh).performClick();
        assertEquals(url, view.getLastLoadedUrl());
        assertEquals(View.INVISIBLE, menu.getVisibility());
        web.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the current URL on the clipboard as the first item of the primary clip.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        web.findViewById(R.id.closeWeb).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void backKeyGoesToThePageThatListensElseClosesTheMenuElseGoesBackInHistory() {
        TWebViewActivity web = browser(main).get();
        WebView view = webView(web);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is handled in order: an open menu is closed first without going back; then, with
        // history, goBack runs once; once the page registers a back listener, the key goes to the
        // page as onKeyDown ("4"), 4 being KEYCODE_BACK, and goBack is not called again.
        web.findViewById(R.id.more).setVisibility(View.VISIBLE);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(View.INVISIBLE, web.findViewById(R.id.more).getVisibility());
        shadowOf(view).setCanGoBack(true);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        bridge(view).initBackListen(view.getUrl());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("onKeyDown (\"4\")", shadowOf(view).getLastEvaluatedJavascript());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    @Test
    public void tdmSignTextOpensTheServersUrlAndStoresItsValueElseTheTextIsShown() {
        // TDMSign-shopHome-abc must load html/shopHome.html from the server and store abc as the
        // shopHome share key; the WebView appears only later, so the test waits for it.
        TWebViewActivity web = scan("TDMSign-shopHome-abc");
        waitFor(() -> webView(web) != null);
        WebView view = webView(web);
        assertEquals(server().url() + "html/shopHome.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("abc", bridge(view).getShareKey("shopHome"));

        // For a key the server does not know, the scanned text is shown in scanResult and the
        // first browser's bridge holds no share key for nokey.
        TWebViewActivity text = scan("TDMSign-nokey-x");
        TextView shown = text.findViewById(R.id.scanResult);
        waitFor(() -> shown.getVisibility() == View.VISIBLE);
        assertEquals("TDMSign-nokey-x", shown.getText().toString());
        assertNull(bridge(view).getShareKey("nokey"));
    }

    @Test
    public void closingThePageRunsItsDestroyCallback() {
        ActivityController<TWebViewActivity> web = browser(main);
        WebView view = webView(web.get());
        // Registering onPageGone as the destroy callback must make destroy evaluate onPageGone()
        // in the page; pause and stop run first so the lifecycle runs in order.
        bridge(view).appDestroy("onPageGone");
        web.pause().stop().destroy();
        assertEquals("onPageGone()", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void backOnAPlainTextPageClosesIt() {
        TWebViewActivity text = scan("plain text");
        waitFor(() -> text.findViewById(R.id.scanResult).getVisibility() == View.VISIBLE);
        ((ViewGroup) text.findViewById(R.id.top_layout)).getChildAt(0).performClick(); // 返回
        assertTrue(text.isFinishing());
    }

    @Test
    public void pageFileChooserForImagesHandsThePickedFileToThePage() throws Exception {
        grant();
        TWebViewActivity web = browser(main).get();
        WebView view = webView(web);
        File photo = File.createTempFile("photo", ".png");
        // A one-element holder lets the lambda record what the chooser hands back.
        Uri[][] given = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> given[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // With permissions granted, an image-only accept type opens the picture picker; its result
        // is fed back as if the user picked the file, and the page's callback must get exactly
        // that URI.
        Activity picker = openStarted(PictureProxyActivity.class);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, given[0]);
    }

    /** What a page's file input asks for: one accepted type. */
    public static WebChromeClient.FileChooserParams accept(String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /** Taps 授权 in the app's permission dialog, then the user denies what the activity asked the system for. */
    public static void denyAskedPermissions(Activity activity) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen, answered here
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Filled with PERMISSION_DENIED (-1), because a new int array holds zeros, and zero means
        // granted.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        idle(0);
    }

    @Test
    public void pageFileChooserIsAnsweredWithNothingWhenTheUserDeniesThePermission() {
        TWebViewActivity web = browser(main).get();
        WebView view = webView(web);
        // The holder starts non-null, so a null afterwards proves the callback was called with
        // null rather than never called.
        Uri[][] given = {{Uri.EMPTY}};
        // Without grant() the app asks for permission first; denying it must answer the page's
        // callback with null.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> given[0] = uris, accept("image/*"));
        denyAskedPermissions(web);
        assertNull(given[0]);
    }

    @Test
    public void pageFileChooserIsAnsweredWithNothingWhenTheUserCancelsTheSystemPicker() {
        TWebViewActivity web = browser(main).get();
        WebView view = webView(web);
        Uri[][] given = {{Uri.EMPTY}};
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> given[0] = uris, accept("*/*"));
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(given[0]);
    }
}
