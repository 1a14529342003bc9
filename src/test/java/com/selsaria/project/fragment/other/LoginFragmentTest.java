/*
 * Covers the login screen: password sign-in, the refusals, the web login handed over through the
 * TDMPlatform bridge, the forgot-password and protocol links, and the SMS password reset. setUp
 * only calls server() and records the privacy agreement before building LoginActivity. tearDown
 * calls freshServer after each test, because some tests change the stored account. dialogText
 * reads the message of the latest alert dialog and is shared with other test classes.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.PASSWORD;
import static com.selsaria.project.AppTestSupport.PHONE;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsaria.project.R;
import com.selsaria.project.activity.LoginActivity;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.SettingUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.save.SaveUserInfo;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentForgetPassBinding;
import com.xuexiang.templateproject.databinding.FragmentLoginBinding;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * LoginActivity built in setUp; whether it is finishing shows if login moved on to the main
     * screen.
     */
    private LoginActivity activity;
    private FragmentLoginBinding binding;

    @Before
    public void setUp() {
        // server() is called before the activity is built, so the test server exists when the
        // login page starts.
        server();
        // agreed on the splash screen
        SettingUtils.setAgreePrivacy(true);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding = ((LoginFragment) page(activity)).getBinding();
    }

    @After
    public void tearDown() throws Exception {
        freshServer();
    }

    /**
     * Returns null when no alert dialog has been shown, so waits that compare with equals keep
     * polling instead of throwing.
     */
    public static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * The password is typed into verifyCode, which serves as the password box on this form.
     */
    private void login(String phone, String password) {
        binding.phoneNumber.setText(phone);
        binding.verifyCode.setText(password);
        binding.loginButton.performClick();
    }

    @Test
    public void passwordLoginStoresTheAccountAndOpensTheMainScreen() {
        login(PHONE, PASSWORD);
        // Success is detected by a stored token. After it, MainActivity is started, LoginActivity
        // finishes, and both the current user and the saved login list hold the phone.
        waitFor(TokenUtils::hasToken);
        openStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(PHONE, UserInfo.getUserId());
        assertEquals(PHONE, SaveUserInfo.read().getLoginData().get(0).getUserLink());
    }

    @Test
    public void wrongPasswordEmptyFieldsAndMissingConsentAreRefused() throws Exception {
        login(PHONE, "wrong12345");
        // A wrong password shows the general load failure text, not a specific message.
        waitFor(() -> activity.getString(R.string.load_fail_content).equals(dialogText()));
        // An empty password is refused locally with an immediate dialog, so no wait is needed.
        login(PHONE, "");
        assertEquals("请正确输入账号或密码！", dialogText());
        SettingUtils.setAgreePrivacy(false);
        // ToastUtils drops every toast for 2 s after the last one
        Thread.sleep(2100);
        // Without consent, login stops at a toast: no token is stored and no next activity is
        // started.
        login(PHONE, PASSWORD);
        assertEquals("请阅读后勾选用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(TokenUtils.hasToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginPageHandsTheServersLoginOverThroughTheBridge() throws Exception {
        // Posts the server's login form directly with OkHttp to obtain the session cookie and the
        // first data record, which are then passed to appLogin the way the login page does.
        Request request = new Request.Builder().url(activity.getResources().getStringArray(R.array.web_urls)[0] + activity.getString(R.string.web_login))
                .post(new FormBody.Builder().add("UserName", PHONE).add("UserPass", PASSWORD).build()).build();
        JsonObject data;
        String cookie;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only the name=value part before the first ';' is kept, and UserInfo.getKey must
            // equal that string afterwards.
            cookie = response.header("Set-Cookie").split(";")[0];
            data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        }
        // The login WebView is the first child of the webView container; its bridge's appLogin
        // returns the string true on success.
        WebView web = (WebView) binding.webView.getChildAt(0);
        JSInterface bridge = (JSInterface) shadowOf(web).getJavascriptInterface("TDMPlatform");
        assertEquals("true", bridge.appLogin(data.toString(), cookie));
        openStarted(MainActivity.class);
        assertEquals(cookie, UserInfo.getKey());
        assertEquals(data.get("ID").getAsInt(), UserInfo.getTdmId());
        // getLoginData returns JSON text, so a substring check for the phone under UserLink is
        // enough.
        assertTrue(bridge.getLoginData().contains("\"UserLink\":\"" + PHONE + "\""));
    }

    @Test
    public void forgotPasswordOpensItsWebPage() {
        binding.forgetPassword.performClick();
        openStarted(TWebViewActivity.class);
        // The check reads the URL stored under the WebView key in MMKV rather than the web view
        // itself.
        assertEquals("https://portal.example:8803/app/ForgotLoginPass.html", MMKVUtils.getStringFrom("WebView", "url"));
    }

    @Test
    public void protocolLinksOpenTheProtocolPages() {
        binding.userProtocol.performClick();
        ServiceProtocolFragment user = (ServiceProtocolFragment) page(activity);
        assertTrue(user.getBinding().protocolText.getText().toString().startsWith("欢迎使用示例商店"));
        // popToBack returns to the login page so that the second link can be clicked.
        user.popToBack();
        binding.privacyProtocol.performClick();
        ServiceProtocolFragment privacy = (ServiceProtocolFragment) page(activity);
        assertTrue(privacy.getBinding().protocolText.getText().toString().startsWith("示例商店会在你使用服务时收集"));
    }

    @Test
    public void smsResetFollowsTheRulesAndTheNewPasswordLogsIn() throws Exception {
        // The reset page is opened from the activity rather than from a link, and it is hosted in
        // a separate container activity.
        activity.openNewPage(ForgetPassFragment.class);
        XPageContainerActivity container = openStarted(XPageContainerActivity.class);
        FragmentForgetPassBinding page = ((ForgetPassFragment) page(container)).getBinding();
        // A seven-digit number is refused before any request is sent.
        page.phone.setText("1380000");
        page.getCode.performClick();
        assertEquals("请输入正确的手机号码", dialogText());
        page.phone.setText(PHONE);
        page.getCode.performClick();
        // the page's own reply handler has run (it logs the reply), not only the server's side
        waitFor(() -> !ShadowLog.getLogsForTag("验证码信息").isEmpty() && server().store.smsCodes.containsKey(PHONE)
                && !page.getCode.isEnabled());
        // Each row holds a new password, its confirmation and the expected message. The order
        // matters: each row passes every check that fails for an earlier row, giving mismatch,
        // under ten characters, no letters, and finally a wrong code.
        String[][] refused = {{"resetpass12", "resetpass13", "新密码与确认密码不一致"}, {"reset12", "reset12", "重置密码不能小于10位数"},
                {"1234567890", "1234567890", "重置密码要含有英文字符"}, {"resetpass12", "resetpass12", "验证码错误！"}};
        // The invalid code is set once for all rows; only the last row fails on it.
        page.code.setText("000000x");
        for (String[] c : refused) {
            page.newPass.setText(c[0]);
            page.submitPass.setText(c[1]);
            page.submit.performClick();
            waitFor(() -> c[2].equals(dialogText()));
        }
        // The real code is read from the server's smsCodes, while newPass and submitPass still
        // hold resetpass12 from the last row.
        page.code.setText(server().store.smsCodes.get(PHONE));
        page.submit.performClick();
        waitFor(() -> "重置密码成功".equals(dialogText()));
        // Signing in with the new password confirms that the server stored it.
        signIn(PHONE, "resetpass12");
    }
}
