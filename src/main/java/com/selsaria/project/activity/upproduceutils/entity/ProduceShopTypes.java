/*
 * Plain data holder for a shop category with id, name, parent_id, supply_id, customer_id,
 * is_shelves and asort. It has getters, setters and a toString. The fields are package-private,
 * and ProduceShopTypeInfo holds a list of these as shopTypes.
 */
package com.selsaria.project.activity.upproduceutils.entity;

public class ProduceShopTypes {
    //店铺分类
    int id;
    String name;
    int parent_id;
    int supply_id;
    int customer_id;
    int is_shelves;
    int asort;

    public int getAsort() {
        return asort;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_shelves() {
        return is_shelves;
    }

    public String getName() {
        return name;
    }

    /**
     * parent_id is a plain int that defaults to 0, so an unset parent and a real 0 cannot be told
     * apart here.
     */
    public int getParent_id() {
        return parent_id;
    }

    public int getSupply_id() {
        return supply_id;
    }

    public void setAsort(int asort) {
        this.asort = asort;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_shelves(int is_shelves) {
        this.is_shelves = is_shelves;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    @Override
    public String toString() {
        // The label is ShopTypes, and all seven fields are printed, with a null name shown as
        // null.
        return "ShopTypes [id=" + id + ", name=" + name + ", parent_id=" + parent_id + ", supply_id=" + supply_id
                + ", customer_id=" + customer_id + ", is_shelves=" + is_shelves + ", asort=" + asort + "]";
    }
}
