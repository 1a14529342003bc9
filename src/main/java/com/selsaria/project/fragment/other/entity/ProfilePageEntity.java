/*
 * Read-only holder of a string code and a single ProfilePageDataEntity in data.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 用户实名信息返回数据
 */
public class ProfilePageEntity {

    private String code;
    private ProfilePageDataEntity data;

    public String getCode() {
        return code;
    }

    public ProfilePageDataEntity getData() {
        return data;
    }
}
