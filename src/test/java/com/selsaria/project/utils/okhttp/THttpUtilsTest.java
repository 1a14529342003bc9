package com.selsaria.project.utils.okhttp;

import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.dao.TService;
import com.selsaria.project.fragment.other.entity.Login;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;
import okhttp3.Response;

/** The app's HTTP client against the server stand-in: form posts, parsed replies, annotated callbacks. */
@RunWith(RobolectricTestRunner.class)
public class THttpUtilsTest {

    private Login login(String password) {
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
        assertTrue(new JSONObject(target.json).getInt("versionCode") >= 1);
    }
}
