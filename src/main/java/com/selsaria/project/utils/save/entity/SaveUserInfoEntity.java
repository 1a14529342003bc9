/*
 * Holds the saved account list, created empty, and the UserLink of the most recent account.
 */
package com.selsaria.project.utils.save.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存的全部登录账号及最近登录的账号
 */
public class SaveUserInfoEntity {

    private String UserLink;
    /**
     * The list starts empty so saveInfo can add entries without a null check when the parsed JSON
     * has no loginData key.
     */
    private List<SaveLoginData> loginData = new ArrayList<>();

    public void setUserLink(String userLink) {
        UserLink = userLink;
    }

    public List<SaveLoginData> getLoginData() {
        return loginData;
    }
}
