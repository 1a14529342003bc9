/*
 * Plays WeChat's side of the share and login that the page's JS bridge starts. After sign-in,
 * setUp builds MainActivity and takes its browser's WebView and JSInterface through
 * TWebViewActivityTest's helpers. installWeChat makes the SDK see WeChat as installed, and
 * sentToWeChat reads the request the SDK started. answerFromWeChat builds an auth response and
 * delivers it as WeChat would, by launching the app's WXEntryActivity. The login tests then check
 * what the page's callback receives, first with the server up and then with it stopped.
 */
package com.selsaria.project.wxapi;

import static com.selsaria.project.AppTestSupport.*;
import static com.selsaria.project.activity.TWebViewActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.webkit.WebView;

import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L4 and L5: WeChat share and login from the bridge, with WeChat's app played by the test. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    Application app;
    WebView view;
    JSInterface js;

    @Before
    public void setUp() throws Exception {
        signIn();
        app = RuntimeEnvironment.getApplication();
        view = webView(browser(Robolectric.buildActivity(MainActivity.class).setup().get()).get());
        js = bridge(view);
    }

    /** Installs a package that passes the SDK's check for WeChat's signing certificate. */
    private void installWeChat() throws Exception {
        // The certificate the SDK expects is read from its own field by reflection, so the fake
        // package passes the signature check without the test holding the value.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        // Without this install the SDK sends nothing, as the first WXLogin call in the login test
        // shows.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The request the app sent to WeChat's entry activity. */
    private Bundle sentToWeChat() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", intent.getComponent().getClassName());
        return intent.getExtras();
    }

    /** WeChat answers the way its app does: the user agreed, here is the code. */
    private void answerFromWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // MMessageActV2.send starts an activity that Robolectric only records, so the test takes
        // that intent and starts WXEntryActivity from it itself.
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void shareSendsTheWebPageToAWeChatSession() throws Exception {
        installWeChat();
        js.WXShare("{\"webUrl\":\"" + server().url() + "html/share.html\",\"title\":\"示例便利店\",\"description\":\"新品上架\"}");
        SendMessageToWX.Req req = new SendMessageToWX.Req(sentToWeChat());
        // The share goes to a chat session, not to moments or favourites.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(server().url() + "html/share.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("示例便利店", req.message.title);
        assertEquals("新品上架", req.message.description);
    }

    @Test
    public void loginAsksWeChatAndHandsTheTokenFromTheServerToThePage() throws Exception {
        js.WXLogin("onWxLogin");
        // With no WeChat installed, WXLogin starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
        installWeChat();
        js.WXLogin("onWxLogin");
        assertEquals("snsapi_userinfo", new SendAuth.Req(sentToWeChat()).scope);

        answerFromWeChat("wx-code-0001");
        waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("onWxLogin("));
        // The page receives the server's answer as a JSON string inside the call, so its quotes
        // appear backslash-escaped.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\\\"openid\\\":\\\"oWX0000000001\\\""));
        // The server's store marks the code used, which shows that the code reached the server's
        // token exchange.
        assertEquals("true", server().store.find("wxCodes", "code", "wx-code-0001").get("used").getAsString());
    }

    @Test
    public void loginTellsThePageWhenTheTokenExchangeFails() throws Exception {
        installWeChat();
        js.WXLogin("onWxLogin");
        sentToWeChat();
        server().stop(); // the token request cannot reach the server
        try {
            answerFromWeChat("wx-code-0001");
            waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("onWxLogin("));
            // Even when the exchange fails, the page callback runs and WXAuth's pendingJsInterface
            // ends up cleared.
            assertNull(WXAuth.pendingJsInterface);
        } finally {
            // Runs even when an assertion fails, so later tests get a running server.
            freshServer();
        }
    }
}
