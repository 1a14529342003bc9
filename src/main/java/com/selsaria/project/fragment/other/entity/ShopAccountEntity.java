/*
 * Holds a shop's account figures, namely Balance, TotalRecharge, Accumulate and Fanmoney as
 * doubles, together with an id, a shop id, a validity flag and a creation time String. Each field
 * has a plain getter and setter, and no setter adjusts one amount when another changes, so callers
 * must keep the amounts consistent.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 商家账户
 */

public class ShopAccountEntity {

    private int ID;
    private int Shop_id;
    /**
     * Money values are doubles, so repeated additions drift; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double Balance;
    private double TotalRecharge;
    private double Accumulate;
    private int IsValid;
    private String CreationTime;
    private double Fanmoney;

    public double getAccumulate() {
        return Accumulate;
    }

    public double getBalance() {
        return Balance;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public double getFanmoney() {
        return Fanmoney;
    }

    public int getID() {
        return ID;
    }

    public int getIsValid() {
        return IsValid;
    }

    public int getShop_id() {
        return Shop_id;
    }

    public double getTotalRecharge() {
        return TotalRecharge;
    }

    public void setAccumulate(double accumulate) {
        Accumulate = accumulate;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public void setFanmoney(double fanmoney) {
        Fanmoney = fanmoney;
    }

    /**
     * The parameter has the same name as the field ID, so this.ID is required. A bare ID = ID
     * would assign the parameter to itself and leave the field at 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    public void setShop_id(int shop_id) {
        Shop_id = shop_id;
    }

    public void setTotalRecharge(double totalRecharge) {
        TotalRecharge = totalRecharge;
    }


    /**
     * Lists all eight fields in declaration order.
     */
    @Override
    public String toString() {
        // An unset CreationTime prints as null, and unset amounts print as 0.0.
        return "ShopAccountEntity{" +
                "ID=" + ID +
                ", Shop_id=" + Shop_id +
                ", Balance=" + Balance +
                ", TotalRecharge=" + TotalRecharge +
                ", Accumulate=" + Accumulate +
                ", IsValid=" + IsValid +
                ", CreationTime='" + CreationTime + '\'' +
                ", Fanmoney=" + Fanmoney +
                '}';
    }
}
