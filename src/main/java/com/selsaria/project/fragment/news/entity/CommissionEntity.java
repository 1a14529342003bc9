package com.selsaria.project.fragment.news.entity;

import java.util.List;

public class CommissionEntity {
    private String code;
    private List<CommissionData> data;

    public String getCode() {
        return code;
    }

    public List<CommissionData> getData() {
        return data;
    }
}
