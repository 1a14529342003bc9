/*
 * Holds a string code and a list of PutProduceEntity items from a parsed reply, with setters for
 * both so it can be filled in code.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

/**
 * 商品列表返回数据
 */
public class ProduceRecordEntity {

    private String code;
    private List<PutProduceEntity> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PutProduceEntity> getData() {
        return data;
    }

    public void setData(List<PutProduceEntity> data) {
        this.data = data;
    }
}
