/*
 * Records one configuration entry for a supply: commission, type, returnRadio, a supplyRed flag, a
 * city area id, a creation time and an isvalid flag. Each getter and setter touches only its own
 * field, and toString lists them all in declaration order.
 */
package com.selsaria.project.fragment.other.entity;

public class ConfigurationRecordData
{

    private int id;
    private int supplyId;
    private float commission;
    private int type;
    /**
     * A float like commission, so stored values are approximate; both accessors use the name
     * returnRadio as it stands.
     */
    private float returnRadio;
    private boolean supplyRed;
    /**
     * Declared as a String here, while BusinessDiscountData keeps cityarea_id as an int; convert
     * explicitly when moving values between them.
     */
    private String cityarea_id;
    private String createtime;
    /**
     * A boolean here, while BusinessDiscountData uses an int isvalid; it is false until set.
     */
    private boolean isvalid;

    public String getCityarea_id()
    {
        return cityarea_id;
    }

    public float getCommission()
    {
        return commission;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public int getId()
    {
        return id;
    }

    public float getReturnRadio()
    {
        return returnRadio;
    }

    public int getSupplyId()
    {
        return supplyId;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Under JavaBeans naming, isIsvalid together with setIsvalid forms a property called isvalid.
     */
    public boolean isIsvalid()
    {
        return isvalid;
    }

    public boolean isSupplyRed()
    {
        return supplyRed;
    }

    public void setCityarea_id(String cityarea_id)
    {
        this.cityarea_id = cityarea_id;
    }

    public void setCommission(float commission)
    {
        this.commission = commission;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIsvalid(boolean isvalid)
    {
        this.isvalid = isvalid;
    }

    public void setReturnRadio(float returnRadio)
    {
        this.returnRadio = returnRadio;
    }

    public void setSupplyId(int supplyId)
    {
        this.supplyId = supplyId;
    }

    public void setSupplyRed(boolean supplyRed)
    {
        this.supplyRed = supplyRed;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        return "ConfigurationRecordData{" +
                "id=" + id +
                ", supplyId=" + supplyId +
                ", commission=" + commission +
                ", type=" + type +
                ", returnRadio=" + returnRadio +
                ", supplyRed=" + supplyRed +
                ", cityarea_id='" + cityarea_id + '\'' +
                ", createtime='" + createtime + '\'' +
                ", isvalid=" + isvalid +
                '}';
    }
}
