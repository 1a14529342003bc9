/*
 * Holds an integer code and a msg from a parsed reply, with setters so it can also be filled
 * directly.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 同步商城商品返回数据
 */
public class ProduceRecordSyncData {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
