/*
 * Plain data holder for a category record: id, name, parent_id, caterer_id, customer_id,
 * is_shelves, asort and createtime. It has a getter and setter for each field and a toString that
 * prints them all. The fields are package-private, so code in this package can also reach them
 * without the accessors. ProduceShopTypeInfo holds a list of these as catertTypes.
 */
package com.selsaria.project.activity.upproduceutils.entity;

public class ProduceCatertTypes {
    int id;
    String name;
    int parent_id;
    int caterer_id;
    int customer_id;
    int is_shelves;
    int asort;
    String createtime;

    public int getAsort() {
        return asort;
    }

    public int getCaterer_id() {
        return caterer_id;
    }

    /**
     * createtime is kept as a String; nothing here parses it as a date.
     */
    public String getCreatetime() {
        return createtime;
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
     * parent_id is a plain int that defaults to 0, so an unset value and a real 0 look the same.
     */
    public int getParent_id() {
        return parent_id;
    }

    public void setAsort(int asort) {
        this.asort = asort;
    }

    public void setCaterer_id(int caterer_id) {
        this.caterer_id = caterer_id;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    @Override
    public String toString() {
        // The printed label is CatertTypes, and a null name or createtime prints as null.
        return "CatertTypes [id=" + id + ", name=" + name + ", parent_id=" + parent_id + ", caterer_id=" + caterer_id
                + ", customer_id=" + customer_id + ", is_shelves=" + is_shelves + ", asort=" + asort + ", createtime="
                + createtime + "]";
    }
}
