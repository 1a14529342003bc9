/*
 * Notification settings page with two switches: one turns report pushes off, the other toggles the
 * Wi-Fi-only preference through UserNotice. Each switch is set from its stored value before its
 * listener is attached, so that initial setChecked does not fire the listener.
 */
package com.selsaria.project.fragment.profile.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.user.UserNotice;
import com.xuexiang.templateproject.databinding.FragmentNoticeSettingBinding;
import com.xuexiang.xpage.annotation.Page;

/**
 * 设置
 */
@Page(name = "通用")
public class ReportFragment extends BaseFragment<FragmentNoticeSettingBinding> {

    @NonNull
    @Override
    protected FragmentNoticeSettingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNoticeSettingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {

        binding.reportOff.setChecked(!UserNotice.isReport());

        binding.reportOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // A checked switch means reports are off. In that case it sets the push alias from
                // the user ids and stores false. Unchecking deletes the alias and stores true. The
                // flag is written to MMKV under the notice group with the report key.
                boolean notice;
                if (isCheck) {
                    JPushInterface.setAlias(MyApp.getAppContext(),
                            UserInfo.getTdmId(),
                            UserInfo.getUserId());
                    notice = false;
                } else {
                    notice = true;
                    JPushInterface.deleteAlias(MyApp.getAppContext(),
                            UserInfo.getTdmId());
                }
                MMKVUtils.putBoolean(getString(R.string.mmkv_notice),
                        getString(R.string.mmkv_notice_report), notice);
            }
        });

        binding.isWifiCheckUp.setChecked(UserNotice.isWifiUp());

        binding.isWifiCheckUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // The Wi-Fi switch writes its state straight through to UserNotice without
                // touching the push alias.
                UserNotice.setWifiUp(isCheck);
            }
        });
    }
}
