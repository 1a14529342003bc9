/*
 * Settings page whose rows open the account-switch, change-password and notification pages, log
 * out after a confirm dialog, or cancel the account. Account cancellation posts the user's phone
 * and a status value through TService and passes this fragment along as the target. getDataSuccess
 * carries the HttpSuccess annotation and handles a result body. On success, both logout paths call
 * XUtil.d().b() and then TokenUtils.logout, in that order.
 */
package com.selsaria.project.fragment.profile.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dao.TService;
import com.selsaria.project.fragment.other.ChangUserFragment;
import com.selsaria.project.fragment.other.entity.PublicData;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentSettingsBinding;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.xuexiang.xutil.XUtil;

import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 设置
 */
@Page(name = "设置")
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements SuperTextView.OnSuperTextViewClickListener {

    @NonNull
    @Override
    protected FragmentSettingsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        binding.accountCancellation.setOnSuperTextViewClickListener(this);
        binding.changeLandingPass.setOnSuperTextViewClickListener(this);
        binding.menuChangeAccount.setOnSuperTextViewClickListener(this);
        binding.menuLogout.setOnSuperTextViewClickListener(this);
        binding.notice.setOnSuperTextViewClickListener(this);
    }

    /**
     * Parses the result with fastjson into PublicData. Code 1 runs the same logout steps as the
     * logout menu. Any other code shows the server's message in a dialog. A parse failure prints
     * the stack trace and shows an analysis-error toast.
     */
    @HttpSuccess(resUrl = 2131886652)
    public void getDataSuccess(Response response, String result) {
        try {
            PublicData publicData = JSON.parseObject(result, PublicData.class);
            if (publicData.getCode() == 1) {
                XUtil.d().b();
                TokenUtils.logout();
            } else {
                new TDialogUtils(getContext(), publicData.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showAnalysisError();
        }
    }

    /**
     * 点击事件的处理
     */
    @Override
    @SingleClick
    public void onClick(SuperTextView v) {
        int id = v.getId();

        // Each branch compares against one row id, and an unmatched id does nothing.
        if (id == R.id.menu_change_account) {
            //切换账号
            openPage(ChangUserFragment.class);
        } else if (id == R.id.menu_logout) {
            //退出登录
            DialogLoader.d().b(getContext(),
                    getString(R.string.lab_logout_confirm),
                    getString(R.string.lab_yes), (dialog, which) -> {
                        dialog.dismiss();
                        XUtil.d().b();
                        TokenUtils.logout();
                    }, getString(R.string.lab_no), (dialog, which) -> {
                        dialog.dismiss();
                    });
        } else if (id == R.id.changeLandingPass) {
            openPage(ChangeLandingPassFragment.class);
        } else if (id == R.id.notice) {
            openPage(ReportFragment.class);
        } else if (id == R.id.accountCancellation) {
            // Nothing is sent until the user presses the primary button; cancelling leaves the
            // account as it is.
            new TDialogUtils(getContext(),
                    "确定注销当前账号吗", "确定", "取消",
                    new TDialogSelect() {
                        @Override
                        public void onPrimary() {
                            super.onPrimary();
                            FormBody formBody = THttpTool.getFormBodyBuilder()
                                    .add("phone", UserInfo.getUserId())
                                    .add("status", "注销")
                                    .build();
                            // The endpoint comes from a string resource, and this fragment is
                            // handed to TService together with the URL and form.
                            TService.isRealmNameRequest(getString(R.string.web_upUserStatus),
                                    formBody, SettingsFragment.this);
                        }
                    });
        }
    }
}
