/*
 * Wraps one discount response: status code and msg, a UserShopExtends settings object, a list of
 * BusinessDiscountData rows, a list of BusinessDiscountRedPackFull rules and an isGrant string. It
 * only stores what the setters give it. The getters return the same list and settings references,
 * so an edit made through a getter changes this object's contents.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

public class BusinessDiscountEntity {

    private String code;
    private String msg;
    /**
     * The field name starts with a capital U, while the accessors are getUserShopExtends and
     * setUserShopExtends.
     */
    private BusinessDiscountExtends UserShopExtends;
    private List<BusinessDiscountData> data;
    private List<BusinessDiscountRedPackFull> RedPackFullSubtract;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves.
     */
    private String isGrant;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BusinessDiscountExtends getUserShopExtends() {
        return UserShopExtends;
    }

    public List<BusinessDiscountData> getData()
    {
        return data;
    }

    public String getIsGrant() {
        return isGrant;
    }

    public List<BusinessDiscountRedPackFull> getRedPackFullSubtract() {
        return RedPackFullSubtract;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserShopExtends(BusinessDiscountExtends UserShopExtends) {
        this.UserShopExtends = UserShopExtends;
    }

    public void setIsGrant(String isGrant) {
        this.isGrant = isGrant;
    }

    public void setData(List<BusinessDiscountData> data)
    {
        this.data = data;
    }

    public void setRedPackFullSubtract(List<BusinessDiscountRedPackFull> RedPackFullSubtract) {
        this.RedPackFullSubtract = RedPackFullSubtract;
    }

    @Override
    public String toString()
    {
        return "BusinessDiscountEntity{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", UserShopExtends=" + UserShopExtends +
                ", RedPackFullSubtract=" + RedPackFullSubtract +
                ", isGrant='" + isGrant + '\'' +
                '}';
    }
}
