package com.selsaria.project.fragment.profile;

import com.bumptech.glide.Glide;
import com.selsaria.project.MyApp;
import com.selsaria.project.utils.refresh.WebRefresh;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentProfileBinding;

class ProfileFragment$2 extends WebRefresh {

    /**
     * Must be set before refreshAvatar runs, because its binding is the image target.
     */
    ProfileFragment fragment;

    @Override
    public void refreshAvatar() {
        super.refreshAvatar();
        // A failed load is only logged, and the previous avatar stays.
        try {
            Glide.with(MyApp.getAppContext())
                    .load(UserInfo.getHeadImageUrl())
                    .into(((FragmentProfileBinding) fragment.mBinding).rivHeadPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
