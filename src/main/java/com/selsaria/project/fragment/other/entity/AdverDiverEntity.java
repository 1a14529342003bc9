/*
 * Groups a response status (code and msg, both strings) with a shop account, a total exposure
 * count and a list of shop activity records. Fields are filled only through setters and are read
 * back unchanged.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

public class AdverDiverEntity
{
    /**
     * Unlike ActAccountEntity, code is a String here, so compare it with equals rather than ==.
     */
    private String code;
    private String msg;
    private ShopAccountEntity shopAccount;
    private int totalExposure;
    /**
     * Null until setData is called; getData returns this same list, so any change made through it
     * is seen here.
     */
    private List<ShopActivityEntity> data;

    public String getCode()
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

    public int getTotalExposure()
    {
        return totalExposure;
    }

    public void setCode(String code)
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

    public void setTotalExposure(int totalExposure)
    {
        this.totalExposure = totalExposure;
    }

    public List<ShopActivityEntity> getData()
    {
        return data;
    }

    public void setData(List<ShopActivityEntity> data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "AdverDiverEntity{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", shopAccount=" + shopAccount +
                ", totalExposure=" + totalExposure +
                '}';
    }
}
