/*
 * Same shape as ProduceCatererPros: getters only, with id and name defaulting to 0 and null.
 */
package com.selsaria.project.activity.upproduceutils.entity;

/**
 * 商城商品属性
 */
public class ProduceShopPros {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
