/*
 * Read-only holder of a string code and a list of ConfigurationRecordData rows.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

/**
 * 配置记录 (web_getCommissionRecord)
 */
public class ConfigurationRecordEntity {

    private String code;
    private List<ConfigurationRecordData> data;

    public String getCode() {
        return code;
    }

    public List<ConfigurationRecordData> getData() {
        return data;
    }

    @Override
    public String toString() {
        // For logging: prints code in quotes and data through the list's own toString.
        return "ConfigurationRecordEntity{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }
}
