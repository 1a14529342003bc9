/*
 * Holds one response that pairs an int status code and a message with a shop account and a list of
 * recharge records. Callers fill it through setters and read it back through getters. Nothing is
 * checked or derived, so every field stays at its Java default of 0 or null until it is set.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

public class ActAccountEntity
{

    private int code;
    private String msg;
    private ShopAccountEntity shopAccount;
    private List<ShopRechargeEntity> ShopRecharge;

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public ShopAccountEntity getShopAccount()
    {
        return shopAccount;
    }

    public List<ShopRechargeEntity> getShopRecharge()
    {
        return ShopRecharge;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setShopAccount(ShopAccountEntity shopAccount)
    {
        this.shopAccount = shopAccount;
    }

    public void setShopRecharge(List<ShopRechargeEntity> shopRecharge)
    {
        ShopRecharge = shopRecharge;
    }

    @Override
    public String toString()
    {
        // Output is labelled ActAccountData and lists ShopRecharge before shopAccount; both of
        // these print through their own toString.
        return "ActAccountData{" +
                "code=" + code +
                ", msg=\'" + msg + '\'' +
                ", ShopRecharge=" + ShopRecharge +
                ", shopAccount=" + shopAccount +
                '}';
    }
}
