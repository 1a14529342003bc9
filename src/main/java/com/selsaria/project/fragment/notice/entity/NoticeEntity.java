/*
 * Plain holder of a string code and a list of NoticeData, with getters and setters so it can be
 * parsed from JSON or filled in code.
 */
package com.selsaria.project.fragment.notice.entity;

import java.util.List;

/**
 * Reply of web_getNotice, also pushed over the WebSocket: code and the list of notices.
 */
public class NoticeEntity {

    private String code;
    private List<NoticeData> data;

    public String getCode() {
        return code;
    }

    public List<NoticeData> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<NoticeData> data) {
        this.data = data;
    }
}
