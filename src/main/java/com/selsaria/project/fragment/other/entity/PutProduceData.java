/*
 * Holds only a list of PutProduceEntity items from a parsed reply, with no code or msg.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

/**
 * 条码查询商品返回数据
 */
public class PutProduceData {

    private List<PutProduceEntity> data;

    public List<PutProduceEntity> getData() {
        return data;
    }

    public void setData(List<PutProduceEntity> data) {
        this.data = data;
    }
}
