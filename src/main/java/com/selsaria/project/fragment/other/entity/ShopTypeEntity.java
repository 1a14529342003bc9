/*
 * Pairs a shop type id with its name. The fields have no access modifier, so they can be set
 * directly within this package or through the setters. toString prints both, e.g.
 * ShopTypeEntity{id=2, shoptype_name='null'} when only the id is set.
 */
package com.selsaria.project.fragment.other.entity;

public class ShopTypeEntity {

    int id;
    String shoptype_name;

    public int getId() {
        return id;
    }

    public String getShoptype_name() {
        return shoptype_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShoptype_name(String shoptype_name) {
        this.shoptype_name = shoptype_name;
    }

    @Override
    public String toString() {
        return "ShopTypeEntity{" +
                "id=" + id +
                ", shoptype_name='" + shoptype_name + '\'' +
                '}';
    }
}
