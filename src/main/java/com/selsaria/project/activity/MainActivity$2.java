package com.selsaria.project.activity;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsaria.project.MyApp;
import com.selsaria.project.utils.refresh.WebRefresh;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

class MainActivity$2 extends WebRefresh {

    RadiusImageView avatarView;
    TextView nameView;
    TextView idView;

    @Override
    public void refresh() {
        super.refresh();
        try {
            Glide.with(MyApp.getAppContext()).load(UserInfo.getHeadImageUrl()).into(avatarView);
            nameView.setText(UserInfo.getUserArrShop());
            idView.setText("ID: " + UserInfo.getTdmId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
