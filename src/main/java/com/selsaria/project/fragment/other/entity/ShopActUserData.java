/*
 * Holds a string code and a list of ActUserEntity entries from a parsed reply; setters let it be
 * filled in code as well.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

/**
 * 发放用户列表返回数据
 */
public class ShopActUserData {

    private String code;
    private List<ActUserEntity> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ActUserEntity> getData() {
        return data;
    }

    public void setData(List<ActUserEntity> data) {
        this.data = data;
    }
}
