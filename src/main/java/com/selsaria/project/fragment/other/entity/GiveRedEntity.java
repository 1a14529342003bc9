/*
 * Reply holder whose code is a string, so callers compare it as text rather than as a number; data
 * holds one GiveRedDate and has no setter.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 会员查询、赠送红包和红包提现的结果 (web_userIdOrPhoneGetInfo, web_Present, web_ShopRedPackToMoneyApply)
 */
public class GiveRedEntity {

    private String code;
    private String msg;
    private GiveRedDate data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GiveRedDate getData() {
        return data;
    }
}
