/*
 * Describes one area record: a numeric id, an area code and name, the code of its parent area and
 * an area type. The parent is referenced only by its code string; nothing here looks it up or
 * checks it.
 */
package com.selsaria.project.fragment.other.entity;

public class BankArea
{
    /**
     * An int, so it reads 0 when it has never been set.
     */
    private int BankAreaId;
    // 地区编码
    private String AreaCode;
    // 地区名称
    private String AreaName;
    // 父级编码
    private String ParentCode;
    // 区域类型
    private String AreaType;

    public String getAreaCode()
    {
        return AreaCode;
    }

    public String getAreaName()
    {
        return AreaName;
    }

    public String getAreaType()
    {
        return AreaType;
    }

    public int getBankAreaId()
    {
        return BankAreaId;
    }

    public String getParentCode()
    {
        return ParentCode;
    }

    public void setAreaCode(String areaCode)
    {
        AreaCode = areaCode;
    }

    public void setAreaName(String areaName)
    {
        AreaName = areaName;
    }

    public void setAreaType(String areaType)
    {
        AreaType = areaType;
    }

    public void setBankAreaId(int bankAreaId)
    {
        BankAreaId = bankAreaId;
    }

    public void setParentCode(String parentCode)
    {
        ParentCode = parentCode;
    }

    /**
     * Prints the raw values without quotes, so an unset string shows as the bare word null.
     */
    @Override public String toString()
    {
        return "BankArea [BankAreaId=" + BankAreaId + ", AreaCode=" + AreaCode + ", AreaName=" + AreaName + ", ParentCode="
                + ParentCode + ", AreaType=" + AreaType + "]";
    }

}
