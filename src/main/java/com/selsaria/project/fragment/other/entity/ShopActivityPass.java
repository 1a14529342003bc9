/*
 * Carries one pass record for a shop: the record and shop ids, a text pass value, a creation time
 * kept as text and an int validity flag, each read or written directly by its accessor.
 */
package com.selsaria.project.fragment.other.entity;

public class ShopActivityPass {

    /**
     * These fields have no access modifier, so any class in this package can read or change them
     * without going through the setters.
     */
    int ShopActivityPassId;
    int ShopId;
    String Pass;
    String CreateTime;
    int IsValid;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getIsValid() {
        return IsValid;
    }

    public String getPass() {
        return Pass;
    }

    public int getShopActivityPassId() {
        return ShopActivityPassId;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setIsValid(int IsValid) {
        this.IsValid = IsValid;
    }

    public void setPass(String Pass) {
        this.Pass = Pass;
    }

    public void setShopActivityPassId(int ShopActivityPassId) {
        this.ShopActivityPassId = ShopActivityPassId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }
}
