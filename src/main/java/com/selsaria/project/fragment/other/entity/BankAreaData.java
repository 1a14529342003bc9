/*
 * Holds an integer code and a list of BankArea entries from a parsed reply, with setters so it can
 * also be filled in code.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

/**
 * 地区列表返回数据
 */
public class BankAreaData {

    private int code;
    private List<BankArea> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BankArea> getData() {
        return data;
    }

    public void setData(List<BankArea> data) {
        this.data = data;
    }
}
