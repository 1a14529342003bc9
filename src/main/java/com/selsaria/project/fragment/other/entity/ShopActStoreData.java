/*
 * Holds a string code and a list of PutShopEntity entries from a parsed reply; setters let it be
 * filled in code too.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

/**
 * 发放商家列表返回数据
 */
public class ShopActStoreData {

    private String code;
    private List<PutShopEntity> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PutShopEntity> getData() {
        return data;
    }

    public void setData(List<PutShopEntity> data) {
        this.data = data;
    }
}
