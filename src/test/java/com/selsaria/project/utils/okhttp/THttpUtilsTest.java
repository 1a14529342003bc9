/*
 * Exercises THttpUtils and the annotation-driven request layer against the local server. login
 * posts the login form without a token and parses the reply into Login with Gson. send posts the
 * version form with domain switching off and turns a fail callback into the text fail.
 * VersionCheck and Answers are target objects whose methods are chosen through the url given in
 * @HttpSuccess or @HttpFail. Each helper fires its request and then polls with waitFor until a
 * callback has filled its array or list.
 */
package com.selsaria.project.utils.okhttp;

import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.dao.TService;
import com.selsaria.project.dao.TServiceRequest;
import com.selsaria.project.fragment.other.entity.Login;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.okhttp.annotate.HttpFail;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.selsaria.project.utils.okhttp.annotate.TDMHttpAnnotate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The app's HTTP client against the server stand-in: form posts, parsed replies, annotated callbacks. */
@RunWith(RobolectricTestRunner.class)
public class THttpUtilsTest {

    private Login login(String password) {
        // server() is called only for its effect on the server; the returned value is dropped.
        server();
        Login[] reply = new Login[1];
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_login));
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder().add("UserName", "13800000000")
                .add("UserPass", password).add("LogType", "Submit").build());
        httpUtils.isToken(false);
        httpUtils.result(new THttpResult() {
            @Override
            public void success(Call call, Response response, String resultStr) {
                // The parent success runs first, then the body is parsed into Login.
                super.success(call, response, resultStr);
                reply[0] = new Gson().fromJson(resultStr, Login.class);
            }
        });
        httpUtils.build();
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void loginFormIsPostedAndTheParsedReplyHandedBack() {
        Login ok = login("shop12345");
        // The right password yields code 888 and the data of user 13800000000, while a wrong one
        // yields code 999.
        assertEquals("888", ok.getCode());
        assertEquals("13800000000", ok.getData().get(0).getUserLink());
        Login refused = login("wrong");
        assertEquals("999", refused.getCode());
    }

    public static class VersionCheck {
        String json;

        @HttpSuccess(resUrl = R.string.web_check_upAPP)
        public void checked(Response response, String json) {
            this.json = json;
        }
    }

    @Test
    public void serviceRequestReachesTheMethodAnnotatedWithItsUrl() throws Exception {
        server();
        VersionCheck target = new VersionCheck();
        TService.request(MyApp.getAppContext().getString(R.string.web_check_upAPP),
                THttpTool.getFormBodyBuilder().add("versionCode", "1").add("versionName", "1.0.0").build(), target);
        waitFor(() -> target.json != null);
        // The reply to the version check must carry a versionCode of at least 1.
        assertTrue(new JSONObject(target.json).getInt("versionCode") >= 1);
    }

    /**
     * Port 1 on the loopback address, so a request to this url cannot connect and has to end in
     * fail.
     */
    private static final String DOWN = "http://127.0.0.1:1/api/check_upAPP";

    private static RequestBody versionForm() {
        return THttpTool.getFormBodyBuilder().add("versionCode", "1").add("versionName", "1.0.0").build();
    }

    /** One request without domain switching: the reply text, or "fail" once fail was called. */
    private String send(String url, boolean token) {
        String[] reply = new String[1];
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(url);
        httpUtils.setFormBody(versionForm());
        httpUtils.isToken(token);
        httpUtils.isDomainName(false);
        httpUtils.result(new THttpResult() {
            @Override
            public void success(Call call, Response response, String body) {
                reply[0] = body;
            }

            @Override
            public void fail(Call call, IOException e) {
                // fail records the literal text fail, which none of the success bodies checked
                // here equal.
                reply[0] = "fail";
            }
        });
        httpUtils.build();
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void everyRequestEndsInSuccessOrFail() {
        // Read from resources so that the request below goes to the same check url the server
        // answers.
        String check = MyApp.getAppContext().getString(R.string.web_check_upAPP);
        server();
        assertEquals("fail", send(DOWN, false));
        // a later request without domain switching still gets its answer
        assertTrue(send(check, false).contains("versionCode"));
        // no stored key: fail, not silence
        MMKVUtils.putString(MyApp.getAppContext().getString(R.string.mmkv_login),
                MyApp.getAppContext().getString(R.string.mmkv_login_key), "");
        assertEquals("fail", send(check, true));
    }

    public static class Answers {
        final List<String> got = new ArrayList<>();

        @HttpSuccess(resUrl = R.string.web_check_upAPP)
        public void checked(Response response, String json) {
            got.add("ok");
        }

        @HttpFail(strUrl = DOWN)
        public void failed(IOException e) {
            got.add("fail");
        }
    }

    @Test
    public void oneServiceFieldCarriesSeveralRequestsAndFailuresReachTheFailMethod() {
        server();
        Answers target = new Answers();
        // TDMHttpAnnotate.request ties the new TServiceRequest to target, and that single object
        // then carries the three requests one after another.
        TServiceRequest request = new TDMHttpAnnotate().request(new TServiceRequest(), target);
        request.request(MyApp.getAppContext().getString(R.string.web_check_upAPP), versionForm());
        // Each waitFor waits for one more entry, so the outcomes are recorded in order: two ok,
        // then fail.
        waitFor(() -> target.got.size() == 1);
        request.request(MyApp.getAppContext().getString(R.string.web_check_upAPP), versionForm());
        waitFor(() -> target.got.size() == 2);
        request.request(DOWN, versionForm());
        waitFor(() -> target.got.size() == 3);
        assertEquals(List.of("ok", "ok", "fail"), target.got);
    }
}
