/*
 * Holds one response's code and msg together with a shop account, an area entity, a shop
 * configuration and a list of shop types, all read and written through plain getters and setters
 * that store and return references without any checks.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

public class StartDiversionEntity {

    private String code;
    private String msg;
    private ShopAccountEntity shopAccount;
    private ProfilePageDataEntity area;
    private ShopCongifEntity shopCongif;
    /**
     * The setter keeps the caller's own list reference, so later changes to that list show through
     * getTypes.
     */
    private List<ShopTypeEntity> types;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShopAccountEntity getShopAccount() {
        return shopAccount;
    }

    public void setShopAccount(ShopAccountEntity shopAccount) {
        this.shopAccount = shopAccount;
    }

    public ProfilePageDataEntity getArea() {
        return area;
    }

    public void setArea(ProfilePageDataEntity area) {
        this.area = area;
    }

    public ShopCongifEntity getShopCongif() {
        return shopCongif;
    }

    public void setShopCongif(ShopCongifEntity shopCongif) {
        this.shopCongif = shopCongif;
    }

    public List<ShopTypeEntity> getTypes() {
        return types;
    }

    public void setTypes(List<ShopTypeEntity> types) {
        this.types = types;
    }

    /**
     * Nested entities and the list print through their own toString, and a null field prints as
     * null.
     */
    @Override
    public String toString() {
        return "StartDiversionEntity{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", shopAccount=" + shopAccount +
                ", area=" + area +
                ", shopCongif=" + shopCongif +
                ", types=" + types +
                '}';
    }
}
