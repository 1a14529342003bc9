/*
 * Holds a shop's phone, id, head image URL String, three address parts and name, plus an int
 * Number, each with a plain getter and setter and no checks. toString is declared before the
 * fields but reads them when called, so it shows whatever the setters last stored.
 */
package com.selsaria.project.fragment.other.entity;

public class PutShopEntity {
    @Override
    public String toString() {
        // Unset Strings print as null, and id and Number print as 0 until set.
        return "PutShopEntity{" +
                "phone=" + phone +
                ", id=" + id +
                ", weixin_headimgurl='" + weixin_headimgurl + '\'' +
                ", add_a='" + add_a + '\'' +
                ", add_c='" + add_c + '\'' +
                ", add_p='" + add_p + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", Number=" + Number +
                '}';
    }

    private String phone;
    private int id;
    private String weixin_headimgurl;
    private String add_a;
    private String add_c;
    private String add_p;
    private String shop_name;
    /**
     * Number keeps a capitalized name, so setNumber assigns it without this. The lower-case fields
     * use this because their parameters share the field names.
     */
    private int Number;


    public String getAdd_a() {
        return add_a;
    }

    public String getAdd_c() {
        return add_c;
    }

    public String getAdd_p() {
        return add_p;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return Number;
    }

    public String getPhone() {
        return phone;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getWeixin_headimgurl() {
        return weixin_headimgurl;
    }

    public void setAdd_a(String add_a) {
        this.add_a = add_a;
    }

    public void setAdd_c(String add_c) {
        this.add_c = add_c;
    }

    public void setAdd_p(String add_p) {
        this.add_p = add_p;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setWeixin_headimgurl(String weixin_headimgurl) {
        this.weixin_headimgurl = weixin_headimgurl;
    }

}
