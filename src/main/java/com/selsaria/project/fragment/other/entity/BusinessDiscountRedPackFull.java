/*
 * Describes one red-pack rule for a shop: a rule id, ShopId, a PirceFull amount, RedPackRate,
 * IsValid and IsDate flags, a DateStart to DateEnd range, CreateUserLink and a creation time.
 * Values arrive only through setters and are returned unchanged. The class computes nothing from
 * PirceFull or RedPackRate and does not compare dates.
 */
package com.selsaria.project.fragment.other.entity;

public class BusinessDiscountRedPackFull {

    private int RedPackFullSubtractId;
    private int ShopId;
    /**
     * Spelled PirceFull in the field and in both getPirceFull and setPirceFull, so a rename must
     * cover all three.
     */
    private double PirceFull;
    private double RedPackRate;
    /**
     * IsValid and IsDate are ints rather than booleans, and this class attaches no meaning to
     * particular values.
     */
    private int IsValid;
    private int IsDate;
    /**
     * DateStart and DateEnd are unparsed strings. Nothing checks that DateStart comes before
     * DateEnd, or that either one is set when IsDate is.
     */
    private String DateStart;
    private String DateEnd;
    private String CreateUserLink;
    private String CreateTime;

    public int getRedPackFullSubtractId() {
        return RedPackFullSubtractId;
    }

    public int getShopId() {
        return ShopId;
    }

    public double getPirceFull() {
        return PirceFull;
    }

    public double getRedPackRate() {
        return RedPackRate;
    }

    public int getIsValid() {
        return IsValid;
    }

    public int getIsDate() {
        return IsDate;
    }

    public String getDateStart() {
        return DateStart;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public String getCreateUserLink() {
        return CreateUserLink;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setRedPackFullSubtractId(int RedPackFullSubtractId) {
        this.RedPackFullSubtractId = RedPackFullSubtractId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public void setPirceFull(double PirceFull) {
        this.PirceFull = PirceFull;
    }

    public void setRedPackRate(double RedPackRate) {
        this.RedPackRate = RedPackRate;
    }

    public void setIsValid(int IsValid) {
        this.IsValid = IsValid;
    }

    public void setIsDate(int IsDate) {
        this.IsDate = IsDate;
    }

    public void setDateStart(String DateStart) {
        this.DateStart = DateStart;
    }

    public void setDateEnd(String DateEnd) {
        this.DateEnd = DateEnd;
    }

    public void setCreateUserLink(String CreateUserLink) {
        this.CreateUserLink = CreateUserLink;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    @Override
    public String toString() {
        // Quotes the string fields and prints numbers raw; an unset string appears as 'null'
        // inside quotes.
        return "BusinessDiscountRedPackFull{" +
                "RedPackFullSubtractId=" + RedPackFullSubtractId +
                ", ShopId=" + ShopId +
                ", PirceFull=" + PirceFull +
                ", RedPackRate=" + RedPackRate +
                ", IsValid=" + IsValid +
                ", IsDate=" + IsDate +
                ", DateStart='" + DateStart + '\'' +
                ", DateEnd='" + DateEnd + '\'' +
                ", CreateUserLink='" + CreateUserLink + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                '}';
    }
}
