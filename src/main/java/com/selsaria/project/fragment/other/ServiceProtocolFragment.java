/*
 * Shows a protocol text page whose title and title-bar style come from the fragment arguments.
 * injectArguments reads key_protocol_title and key_is_immersive, getTitle hands the title to the
 * base class, and initViews picks the privacy or the user protocol text by comparing that title
 * with the privacy title string.
 */
package com.selsaria.project.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.xuexiang.templateproject.databinding.FragmentServiceProtocolBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 协议页面: 标题为 key_protocol_title (用户协议 / 隐私政策)，key_is_immersive 为沉浸式标题栏
 */
@Page
public class ServiceProtocolFragment extends BaseFragment<FragmentServiceProtocolBinding> {

    private String protocolTitle;
    private boolean isImmersive;

    @Override
    protected void injectArguments() {
        // The page must be opened with arguments; getArguments() returning null would throw here.
        protocolTitle = getArguments().getString("key_protocol_title");
        isImmersive = getArguments().getBoolean("key_is_immersive");
    }

    @NonNull
    @Override
    protected FragmentServiceProtocolBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentServiceProtocolBinding.inflate(inflater, container, false);
    }

    @Override
    protected String getTitle() {
        return protocolTitle;
    }

    @Override
    protected TitleBar initTitle() {
        // The isImmersive flag read from the arguments is passed to h on the base class's
        // TitleBar.
        return super.initTitle().h(isImmersive);
    }

    @Override
    protected void initViews() {
        // Any title other than the privacy title shows the user protocol; a null title throws on
        // equals.
        boolean isPrivacy = protocolTitle.equals(getString(R.string.title_privacy_protocol));
        // The app name fills the format placeholder in whichever protocol text is chosen.
        binding.protocolText.setText(getString(isPrivacy ? R.string.content_privacy_protocol : R.string.content_user_protocol,
                getString(R.string.app_name)));
    }
}
