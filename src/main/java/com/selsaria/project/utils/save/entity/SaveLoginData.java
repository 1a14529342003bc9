package com.selsaria.project.utils.save.entity;

import com.selsaria.project.fragment.other.entity.LoginData;

/**
 * 保存的一个登录账号 (键名同 LoginData，网页按 UserLink 识别)
 */
public class SaveLoginData {

    private String UserLink;
    private int UserShopId;
    private String HeadImageUrl;
    private String UserArrShop;
    private String UserPass;

    public SaveLoginData(LoginData data) {
        UserLink = data.getUserLink();
        UserShopId = data.getUserShopId();
        HeadImageUrl = data.getHeadImageUrl();
        UserArrShop = data.getUserArrShop();
        UserPass = data.getUserPass();
    }

    public String getUserLink() {
        return UserLink;
    }

    public int getUserShopId() {
        return UserShopId;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public String getUserArrShop() {
        return UserArrShop;
    }

    public String getUserPass() {
        return UserPass;
    }
}
