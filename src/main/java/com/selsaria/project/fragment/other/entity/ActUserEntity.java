/*
 * Carries one user's name, the weixin_headimgurl string, a creation time, a consumption count and
 * a shop name as plain fields. Each getter and setter stores or returns its value unchanged, and
 * toString prints all five fields for logging.
 */
package com.selsaria.project.fragment.other.entity;

public class ActUserEntity
{
    private String name;
    private String weixin_headimgurl;
    /**
     * Kept as raw text; nothing here parses the value or checks its format.
     */
    private String CreationTime;
    /**
     * Stored as an int, so an unset value reads as 0 and looks the same as a real zero.
     */
    private int Consumption;
    private String shop_name;

    @Override
    public String toString()
    {
        return "ActUserEntity{" +
                "name='" + name + '\'' +
                ", weixin_headimgurl='" + weixin_headimgurl + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", Consumption=" + Consumption +
                ", shop_name='" + shop_name + '\'' +
                '}';
    }

    public int getConsumption()
    {
        return Consumption;
    }

    public String getCreationTime()
    {
        return CreationTime;
    }

    public String getName()
    {
        return name;
    }

    public String getShop_name()
    {
        return shop_name;
    }

    public String getWeixin_headimgurl()
    {
        return weixin_headimgurl;
    }

    public void setConsumption(int consumption)
    {
        Consumption = consumption;
    }

    public void setCreationTime(String creationTime)
    {
        CreationTime = creationTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setShop_name(String shop_name)
    {
        this.shop_name = shop_name;
    }

    public void setWeixin_headimgurl(String weixin_headimgurl)
    {
        this.weixin_headimgurl = weixin_headimgurl;
    }

}
