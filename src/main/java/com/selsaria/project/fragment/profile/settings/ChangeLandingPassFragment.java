/*
 * Page for changing the login password. The new password is checked locally, then the new and old
 * passwords are posted with the user's phone field to the change-password endpoint. Submit reads
 * both fields and hands them to validateAndChange, which either shows a dialog for a broken rule
 * or calls changePassword. The server's reply decides between a success dialog, shown after
 * storing the new password's uppercase MD5, and a failure dialog.
 */
package com.selsaria.project.fragment.profile.settings;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.ForgetPassEntity;
import com.selsaria.project.utils.MD5Utils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentChangeLandingPassBinding;
import com.xuexiang.xpage.annotation.Page;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

@Page(name = "更改登陆密码")
public class ChangeLandingPassFragment extends BaseFragment<FragmentChangeLandingPassBinding> {

    @NonNull
    @Override
    protected FragmentChangeLandingPassBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChangeLandingPassBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new password is passed first, matching the parameter order of
                // validateAndChange.
                validateAndChange(binding.newPass.getText().toString(),
                        binding.oldPass.getText().toString());
            }
        });
    }

    /**
     * True if the string has at least one ASCII letter anywhere in it. Digits, symbols and
     * non-Latin letters do not count.
     */
    private boolean containsLetter(String s) {
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(s);
        return m.find();
    }

    /**
     * 校验并修改密码
     */
    private void validateAndChange(String newPass, String oldPass) {
        if (newPass != null && oldPass != null) {
            // An empty field in either box ends here with no dialog.
            if (newPass.length() <= 0 || oldPass.length() <= 0) return;
            // Length is checked first, so "abc" fails the length rule even though it has letters.
            // "12345678" passes the length check and then fails the letter rule.
            if (newPass.length() < 8 || newPass.length() > 20) {
                new TDialogUtils(getActivity(), "设置密码失败",
                        "新密码长度范围8~20位",
                        "确定", true);
                return;
            }
            if (!containsLetter(newPass)) {
                new TDialogUtils(getActivity(), "设置密码失败",
                        "新密码必须含有字母",
                        "确定", true);
                return;
            }
            changePassword(newPass, oldPass);
        }
    }

    private void changePassword(String newPass, String oldPass) {
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_ChangeLandingPass));
        FormBody formBody = THttpTool.getFormBodyBuilder()
                .add("newPass", newPass)
                .add("oldPass", oldPass)
                .add("phone", UserInfo.getUserId())
                .build();
        httpUtils.setFormBody(formBody);
        httpUtils.setLoading(getActivity());
        httpUtils.isWebErr(true);
        httpUtils.result(new THttpResult() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(@NonNull Call call, @NonNull Response response, String result) {
                super.success(call, response, result);
                try {
                    ForgetPassEntity forgetPassEntity = new Gson().fromJson(result,
                            ForgetPassEntity.class);
                    // Code "888" means success; any other code is shown as a failure that asks the
                    // user to check the old password. A null entity or a null code ends in the
                    // ignored NullPointerException, and no dialog appears.
                    if (forgetPassEntity.getCode().equals("888")) {
                        // Hashes the text in the new-password field at the moment the response
                        // arrives, not the method argument.
                        UserInfo.setUserPass(MD5Utils.md5Upper(binding.newPass.getText().toString()));
                        new TDialogUtils(getActivity(), getPageTitle(),
                                forgetPassEntity.getData(),
                                "确定", false);
                    } else {
                        new TDialogUtils(getActivity(), getPageTitle(),
                                "更改密码失败，请检查输入旧密码是否正确",
                                "确定", false);
                    }
                } catch (NullPointerException ignored) {
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other parse error shows its text in a toast.
                    ToastUtils.showWithPrefix(e.toString());
                }
            }
        });
        httpUtils.build();
    }
}
