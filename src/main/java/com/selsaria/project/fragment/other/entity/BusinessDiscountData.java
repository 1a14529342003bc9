/*
 * Represents one discount rule row with an id, a cityarea_id, a type, a validity flag, a creation
 * time and two commission values. Each accessor only reads or writes its own field. No method
 * relates commission to commission_min, so any bound between them is left to the caller.
 */
package com.selsaria.project.fragment.other.entity;

public class BusinessDiscountData
{

    @Override
    public String toString()
    {
        // Output is labelled Discount, not with the class name.
        return "Discount [" +
                "id=" + id +
                ", cityarea_id=" + cityarea_id +
                ", type=" + type +
                ", isvalid=" + isvalid +
                ", createtime=" + createtime +
                ", commission_min=" + commission_min +
                ", commission=" + commission +
                "]";
    }

    public int getCityarea_id()
    {
        return cityarea_id;
    }

    public float getCommission()
    {
        return commission;
    }

    public float getCommission_min()
    {
        return commission_min;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public int getId()
    {
        return id;
    }

    public int getIsvalid()
    {
        return isvalid;
    }

    public int getType()
    {
        return type;
    }

    public void setCityarea_id(int cityarea_id)
    {
        this.cityarea_id = cityarea_id;
    }

    public void setCommission(float commission)
    {
        this.commission = commission;
    }

    public void setCommission_min(float commission_min)
    {
        this.commission_min = commission_min;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIsvalid(int isvalid)
    {
        this.isvalid = isvalid;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    private int id;
    private int cityarea_id;
    /**
     * float keeps about seven significant digits, so a value like 0.1f is stored only
     * approximately; compare with a tolerance rather than ==.
     */
    private float commission;
    private float commission_min;
    private int type;
    private String createtime;
    /**
     * Stored as an int, not a boolean; this class attaches no meaning to particular values.
     */
    private int isvalid;
}
