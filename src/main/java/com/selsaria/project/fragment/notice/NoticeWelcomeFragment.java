package com.selsaria.project.fragment.notice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentNoticeWelcomeBinding;
import com.xuexiang.xpage.annotation.Page;

/**
 * The page title matches the name given to the welcome notice in NoticeFragment.
 */
@Page(name = "示例店铺")
public class NoticeWelcomeFragment extends BaseFragment<FragmentNoticeWelcomeBinding> {
    @NonNull
    @Override
    protected FragmentNoticeWelcomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNoticeWelcomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The greeting is the user's shop text followed by a fixed welcome sentence.
        binding.noticeWelcomeMsg.setText(UserInfo.getUserArrShop() + "，欢迎您加入我们!");
    }
}
