/*
 * Resets a password in two steps: requesting a code, then submitting a new password checked
 * locally. The get-code button posts the phone number and starts a 60-second background countdown.
 * The countdown never touches views; it posts message codes to the Handler from initHandler, which
 * updates getCode on the thread that created it. passEntity is shared: sendVerifyCode fills it,
 * submit refuses while it is null, and resetPassword overwrites it. The back key sends the task to
 * the background.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.activity.LoginActivity;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.ForgetPassEntity;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.xuexiang.templateproject.databinding.FragmentForgetPassBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xutil.app.ActivityUtils;
import com.zzhoujay.richtext.ext.MD5;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 忘记密码
 */
@Page(name = "忘记密码")
public class ForgetPassFragment extends BaseFragment<FragmentForgetPassBinding> {
    @Override
    @NonNull
    protected FragmentForgetPassBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentForgetPassBinding.inflate(inflater, container, false);
    }

    /**
     * Created in initHandler before either click listener is set, so the countdown thread always
     * finds it non-null.
     */
    private Handler handler;
    /**
     * Written by the countdown thread and read by the Handler; holds the seconds left, from 60
     * down to 1.
     */
    private int countdown;

    @Override
    protected void initViews() {
        // When TDMResource.isEnabled() is false, ActivityUtils.d is called with LoginActivity, and
        // the setup below still runs.
        if (!TDMResource.isEnabled()){
            ActivityUtils.d(LoginActivity.class);
        }
        initHandler();
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPass = binding.newPass.getText().toString();
                String passConfirm = binding.submitPass.getText().toString();
                // Stays null until a code request returns a response that parses, so submitting
                // before requesting a code stops here.
                if (passEntity == null) {
                    showError("重置密码格式错误");
                    return;
                }
                // The checks run in order and stop at the first failure, each showing its own
                // message through showError.
                if (newPass.equals("") || passConfirm.equals("")) {
                    showError("设置密码不能为空");
                    return;
                }
                if (!newPass.equals(passConfirm)) {
                    showError("新密码与确认密码不一致");
                    return;
                }
                // Length counts characters. "abcde12345" (10 characters, with letters) passes;
                // "abcdefghi" (9) stops here.
                if (newPass.length() < 10) {
                    showError("重置密码不能小于10位数");
                    return;
                }
                if (!containsLetter(newPass)) {
                    showError("重置密码要含有英文字符");
                    return;
                }
                // TDMResource's position counts submits that passed validation. Each one below 5
                // increments it, and it is never reset in this class. Once it reaches 5, every
                // later submit is refused.
                if (TDMResource.getPosition() >= 5){
                    showError("获取验证多次异常！");
                    return;
                }else {
                    TDMResource.setPosition(TDMResource.getPosition() + 1);
                }

                // The code typed by the user is passed through MD5.a before sending. The phone is
                // sent as typed, without the 11-character check used for getting a code.
                resetPassword(binding.phone.getText().toString(), binding.newPass.getText().toString(), MD5.a(binding.code.getText().toString()));
            }
        });
        binding.getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = binding.phone.getText().toString();
                // Only the length is checked, so any 11 characters pass, digits or not.
                if (phone.equals("") || phone.length() != 11) {
                    showError("请输入正确的手机号码");
                    return;
                }
                // The countdown starts right after the request is set up, whether or not the
                // request later succeeds.
                sendVerifyCode(binding.phone.getText().toString());

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            //禁用按钮
                            Message disable = new Message();
                            // Message codes must match the switch in initHandler: 2 disables the
                            // button, 0 shows the remaining seconds and 1 restores it.
                            disable.what = 2;
                            handler.sendMessage(disable);
                            int time = 60;
                            // Loops i from 60 down to 1 with a one-second sleep each time, so the
                            // button stays disabled for about a minute.
                            for (int i = time; i >= 1; i--) {
                                Message message = new Message();
                                message.what = 0;
                                handler.sendMessage(message);
                                countdown = i;
                                Thread.sleep(1000);
                            }

                            //恢复按钮
                            Message restore = new Message();
                            restore.what = 1;
                            handler.sendMessage(restore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });

    }

    private void initHandler() {
        // A Handler built without arguments binds to the Looper of the calling thread, here the
        // one running initViews, so handleMessage can update the binding's views.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case 0:
                            binding.getCode.setText(countdown + "s后重试");
                            break;
                        case 1:
                            binding.getCode.setBackgroundResource(R.drawable.background_button);
                            binding.getCode.setEnabled(true);
                            binding.getCode.setText("获取验证码");
                            break;
                        case 2:
                            binding.getCode.setBackgroundResource(R.drawable.background_button_enable);
                            binding.getCode.setEnabled(false);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Returns true if any ASCII letter appears anywhere in the text. "1234567890" returns false,
     * and non-ASCII letters do not count.
     */
    private boolean containsLetter(String text) {
        Pattern compile = Pattern.compile("[a-zA-Z]");
        Matcher matcher = compile.matcher(text);
        return matcher.find();
    }

    /**
     * Posts only the phone, without a token. The parsed reply is stored in passEntity without
     * checking its code, so any reply that parses unlocks submit.
     */
    private void sendVerifyCode(String phone) {
        //请求
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_SendMessge));
        httpUtils.isToken(false);
        FormBody requestBody = THttpTool.getFormBodyBuilder().
                add("phone", phone).
                build();
        httpUtils.setFormBody(requestBody);

        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                ToastUtils.showFetchError();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(@NonNull Call call, @NonNull Response response, @NonNull String result) {
                super.success(call, response, result);
                try {
                    Gson gson = new Gson();
                    passEntity = gson.fromJson(result, ForgetPassEntity.class);
                    Log.e("验证码信息", passEntity.toString());
                } catch (NullPointerException e) {

                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showAnalysisError();
                }


            }
        });
        httpUtils.build();
    }

    /**
     * Posts phone, new password and code without a token. A "888" code shows a success dialog; any
     * other code shows the code-error message through showError.
     */
    private void resetPassword(String phone, String newPass, String verifyCode) {
        //请求
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_MessgeUpPassword));

        FormBody requestBody = THttpTool.getFormBodyBuilder().
                add("phone", phone).
                add("password", newPass).
                add("verifyCode", verifyCode).
                build();
        httpUtils.isToken(false);
        httpUtils.setFormBody(requestBody);

        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                ToastUtils.showFetchError();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(@NonNull Call call, @NonNull Response response, @NonNull String result) {
                super.success(call, response, result);
                try {
                    Gson gson = new Gson();
                    // Overwrites the entity stored by sendVerifyCode, so later submits test this
                    // reply for null instead.
                    passEntity = gson.fromJson(result, ForgetPassEntity.class);

                    if (passEntity.getCode().equals("888")) {
                        new TDialogUtils(getContext(), "重置密码成功", "重置密码成功", "确定", true);
                    } else {
                        showError("验证码错误！");
                    }
                } catch (NullPointerException e) {
                    ToastUtils.showAnalysisError();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        httpUtils.build();
    }

    /**
     * Every local validation failure and every non-"888" reset result uses this same titled dialog
     * with a single button.
     */
    private void showError(String content) {
        new TDialogUtils(getContext(), "重置密码失败", content, "确定", true);
    }

    private ForgetPassEntity passEntity;

    /**
     * The back press is consumed and the whole task moves to the background, so back never leaves
     * this fragment for an earlier screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回,回到桌面
            getActivity().moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
