/*
 * Holds a parsed commission reply: a string code, a msg and a list of CommissionData rows, with
 * getters only.
 */
package com.selsaria.project.fragment.news.entity;

import java.util.List;

public class CommissionEntity {
    private String code;
    private String msg;
    private List<CommissionData> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommissionData> getData() {
        return data;
    }
}
