/*
 * Shows the login screen, which is a web page loaded into an embedded AgentWeb browser, plus
 * native fields and a login button that post the credentials through THttpUtils. A successful
 * reply is parsed with Gson, saved through MyApp, and then leads to MainActivity. Clicks are
 * handled in onClick; links from the web page reach native fragments through the JS listener built
 * in initViews. The agentWeb and jsListener fields are shared by the lifecycle callbacks, which
 * pass pause, resume and destroy to both only while agentWeb is set. Pressing back with no stored
 * user key ends the whole app.
 */
package com.selsaria.project.fragment.other;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.just.agentweb.core.AgentWeb;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.webviewutils.OnJsInterfaceListener;
import com.selsaria.project.activity.webviewutils.WebMain;
import com.selsaria.project.activity.webviewutils.WebOpenClassView;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.Login;
import com.selsaria.project.utils.RandomUtils;
import com.selsaria.project.utils.SettingUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.Utils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentLoginBinding;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 这是登录页面
 */
@Page(anim = CoreAnim.none)
public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements View.OnClickListener {

    private CountDownButtonHelper countDownHelper;
    /**
     * Built in initViews around binding.webView; it loads the login page and connects the JS
     * listener.
     */
    WebMain webMain;
    /**
     * Non-null only between initViews and the first destroy callback; each lifecycle method checks
     * it before touching the browser.
     */
    AgentWeb agentWeb = null;
    /**
     * Assigned in initViews before agentWeb, so whenever agentWeb is non-null this is non-null
     * too.
     */
    OnJsInterfaceListener jsListener = null;

    /**
     * 退出App
     */
    private void exitApp() {
        // Brings the home screen forward first, so the user lands on the launcher and not a blank
        // task when the process is killed on the next line.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        System.exit(0);
    }

    /**
     * 去登录
     */
    private void loginIfFilled(String username, String password) {
        // Called from onClick only after both fields have passed the empty-text check there.
        if (!username.equals("") || !password.equals("")) {
            login(username, password);
        }
    }

    /**
     * 判断toke是否有
     * 进入主页面
     */
    private void enterMainIfTokenValid() {
        // Goes to the main page only when TokenUtils.trySaveToken returns true. Otherwise
        // the user stays on this page and sees no message.
        if (TokenUtils.trySaveToken(RandomUtils.randomAlphanumeric(16))) {
            //跳转到主页面
            popToBack();
            ActivityUtils.d(MainActivity.class);
        }
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().h(false);
        titleBar.setBackgroundColor(getResources().getColor(R.color.login_title));
        titleBar.k(false);
        titleBar.l("");
        return titleBar;
    }

    /**
     * 登录请求
     */
    public void login(final String username, final String password) {
        // Any exception while building or sending the request is only printed, so the user gets no
        // feedback in that case.
        try {
            THttpUtils httpUtils = new THttpUtils();
            httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_login));
            httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                    .add("UserName", username)
                    .add("UserPass", password)
                    .add("LogType", "Submit")
                    .build());
            // Passes the host activity to setLoading, so the activity must still be attached when
            // login is called.
            httpUtils.setLoading(getActivity());
            httpUtils.isWebErr(true);
            httpUtils.isToken(false);
            // The callback treats only a reply code of "888" as success; any other code shows the
            // load-failure dialog.
            httpUtils.result(new THttpResult() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void success(Call call, Response response, String data) {
                    super.success(call, response, data);
                    try {
                        Login login = new Gson().fromJson(data, Login.class);
                        // A missing code makes equals throw NullPointerException, which the first
                        // catch turns into the analysis-error toast.
                        if (login.getCode().equals("888")) {
                            // Existing user info is cleared before the first entry of the reply
                            // data is saved together with the HTTP response.
                            MyApp.clearUserInfo();
                            Log.e("登陆", "success");
                            // An empty data list makes get(0) throw IndexOutOfBoundsException;
                            // this reaches the generic catch and is shown as exception text in a
                            // dialog.
                            MyApp.saveLoginInfo(login.getData().get(0), response);
                            enterMainIfTokenValid();
                        } else
                            new MaterialDialog.Builder(getContext()).r(R.string.load_fail_title).e(R.string.load_fail_content).o(R.string.load_fail_button).q();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ToastUtils.showAnalysisError();
                    } catch (Exception e) {
                        e.printStackTrace();
                        new MaterialDialog.Builder(getContext()).r(R.string.load_fail_title).g(e.toString()).o(R.string.load_fail_button).q();
                    }
                }
            });
            httpUtils.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    @NonNull
    @Override
    protected FragmentLoginBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListeners() {
        // Registers the four views whose ids onClick dispatches on.
        binding.loginButton.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        binding.userProtocol.setOnClickListener(this);
        binding.privacyProtocol.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Login runs in this order: the privacy agreement must be accepted, both fields must
        // validate, and both must be non-empty. Only then is the request sent.
        if (id == R.id.btn_login) {
            if (!SettingUtils.isAgreePrivacy()) {
                ToastUtils.show("请阅读后勾选用户协议和隐私协议");
                return;
            }
            if (binding.phoneNumber.validate() && binding.verifyCode.validate()) {
                if (binding.phoneNumber.getText().toString().equals("") || binding.verifyCode.getText().toString().equals("")) {
                    new MaterialDialog.Builder(getContext()).r(R.string.load_fail_title).g("请正确输入账号或密码！").o(R.string.load_fail_button).q();
                    return;
                }
                loginIfFilled(binding.phoneNumber.getEditValue(), binding.verifyCode.getEditValue());
            }
        } else if (id == R.id.tv_forget_password) {
            //忘记密码
            WebViewUtils.openWebView(getActivity(), "https://portal.example:8803/app/ForgotLoginPass.html");
        } else if (id == R.id.tv_user_protocol) {
            //用户协议
            Utils.openProtocolPage(this, false, true);
        } else if (id == R.id.tv_privacy_protocol) {
            //隐私协议
            Utils.openProtocolPage(this, true, true);
        }
    }

    /**
     * Fragment生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView already runs the same teardown and then nulls agentWeb, so this block runs
        // only if that did not happen first. Nulling the field prevents a second destroy.
        if (agentWeb != null) {
            jsListener.fireDestroy();
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (countDownHelper != null) {
            countDownHelper.d();
        }
        if (agentWeb != null) {
            jsListener.fireDestroy();
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Pause is passed to the JS listener before the web view, and the fragment's own onPause
        // is called last.
        if (agentWeb != null) {
            jsListener.firePause();
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            jsListener.fireResume();
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    /**
     * 初始化内置浏览器
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置NavigationBar颜色
        window.setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.login_title));
        // Web pages can ask for a native screen by class name; a null name, or a name that
        // findFragmentClass does not resolve, is ignored without any message.
        jsListener = new OnJsInterfaceListener() {
            @Override
            public void openClass(String className) {
                super.openClass(className);
                if (className != null) {
                    Class cls = WebOpenClassView.findFragmentClass(className);
                    if (cls != null) {
                        openPage(cls);
                    }
                }
            }
        };
        webMain = new WebMain(getActivity(), binding.webView);
        // The AgentWeb returned here is stored so the lifecycle callbacks can reach it; the JS
        // interface and error view are attached after loading starts.
        agentWeb = webMain.loadUrl("https://portal.example:8803/app/APPLogin.html");
        webMain.initJsInterface(jsListener);
        webMain.setErrorView(binding.webErr.getRoot());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // 判断后退按钮的条件：event.getKeyCode() == KeyEvent.KEYCODE_BACK
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                // 未登录时退出App
                if (UserInfo.getKey() == null || UserInfo.getKey().equals("")) {
                    exitApp();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }
}
