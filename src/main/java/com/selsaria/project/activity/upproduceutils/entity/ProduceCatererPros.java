/*
 * Getters only; nothing in this class sets id or name, which default to 0 and null.
 */
package com.selsaria.project.activity.upproduceutils.entity;

/**
 * 餐饮商品属性
 */
public class ProduceCatererPros {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
