/*
 * Pairs a response code string with a nested ProduceShopTypeInfo payload, both readable only
 * through getters.
 */
package com.selsaria.project.activity.upproduceutils.entity;

/**
 * 商户商品类型信息返回数据
 */
public class ProduceShopTypeInfoEntity {
    String code;
    ProduceShopTypeInfo data;

    public String getCode() {
        return code;
    }

    public ProduceShopTypeInfo getData() {
        return data;
    }
}
