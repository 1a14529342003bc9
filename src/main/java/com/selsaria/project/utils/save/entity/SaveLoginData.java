/*
 * Snapshot of one login, copied field by field from LoginData in the constructor.
 */
package com.selsaria.project.utils.save.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsaria.project.fragment.other.entity.LoginData;

/**
 * 保存的一个登录账号 (键名同 LoginData，网页按 UserLink 识别；Gson 与 fastjson 输出相同键名)
 */
public class SaveLoginData {

    private String UserLink;
    private int UserShopId;
    private String HeadImageUrl;
    private String UserArrShop;
    private String UserPass;

    /**
     * Values are read once from data; later changes to that LoginData do not show here.
     */
    public SaveLoginData(LoginData data) {
        UserLink = data.getUserLink();
        UserShopId = data.getUserShopId();
        HeadImageUrl = data.getHeadImageUrl();
        UserArrShop = data.getUserArrShop();
        // UserPass is copied along with the other fields, so it is written out whenever the
        // containing entity is saved.
        UserPass = data.getUserPass();
    }

    @JSONField(name = "UserLink")
    public String getUserLink() {
        return UserLink;
    }

    @JSONField(name = "UserShopId")
    public int getUserShopId() {
        return UserShopId;
    }

    @JSONField(name = "HeadImageUrl")
    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    @JSONField(name = "UserArrShop")
    public String getUserArrShop() {
        return UserArrShop;
    }

    @JSONField(name = "UserPass")
    public String getUserPass() {
        return UserPass;
    }
}
