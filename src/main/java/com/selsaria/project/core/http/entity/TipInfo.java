/*
 * Title and content strings readable through getters only; both stay null unless set from outside
 * this class.
 */
package com.selsaria.project.core.http.entity;

/**
 * 新手引导提示
 */
public class TipInfo {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
