/*
 * Holds one write record linking a shop, a user, a coupon and an activity. It carries creation and
 * end times as text, int validity and status codes, three money amounts as doubles, a batch code
 * and two weixin text values. Accessors read and write single fields with no checks, and toString
 * prints every field on one line.
 */
package com.selsaria.project.fragment.other.entity;

public class ShopWriteEntity {

    /**
     * These fields have no access modifier, so classes in this package can change them directly,
     * bypassing the setters.
     */
    int ID;
    int Shop_ID;
    int User_ID;
    int CouponId;
    int Activity_id;
    String CreationTime;
    String EndTime;
    int IsValid;
    int ActivityStatus;
    /**
     * FrontMoney, NewMoney and AfterMoney are stored independently. Nothing here computes
     * AfterMoney from the other two, and a field that is never set reads as 0.0.
     */
    double FrontMoney;
    double NewMoney;
    double AfterMoney;
    String Batchcode;
    /**
     * weixin_name and weixin_headimgurl are plain strings, null until set, and the stored text
     * gets no format check.
     */
    String weixin_name;
    String weixin_headimgurl;

    public int getActivityStatus() {
        return ActivityStatus;
    }

    public int getActivity_id() {
        return Activity_id;
    }

    public double getAfterMoney() {
        return AfterMoney;
    }

    public String getBatchcode() {
        return Batchcode;
    }

    public int getCouponId() {
        return CouponId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public double getFrontMoney() {
        return FrontMoney;
    }

    public int getID() {
        return ID;
    }

    public int getIsValid() {
        return IsValid;
    }

    public double getNewMoney() {
        return NewMoney;
    }

    public int getShop_ID() {
        return Shop_ID;
    }

    public int getUser_ID() {
        return User_ID;
    }

    public String getWeixin_headimgurl() {
        return weixin_headimgurl;
    }

    public String getWeixin_name() {
        return weixin_name;
    }

    /**
     * Every setter parameter repeats its field's name, so this is needed. Dropping it would turn
     * the line into a self-assignment of the parameter.
     */
    public void setActivityStatus(int ActivityStatus) {
        this.ActivityStatus = ActivityStatus;
    }

    public void setActivity_id(int Activity_id) {
        this.Activity_id = Activity_id;
    }

    public void setAfterMoney(double AfterMoney) {
        this.AfterMoney = AfterMoney;
    }

    public void setBatchcode(String Batchcode) {
        this.Batchcode = Batchcode;
    }

    public void setCouponId(int CouponId) {
        this.CouponId = CouponId;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setFrontMoney(double FrontMoney) {
        this.FrontMoney = FrontMoney;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsValid(int IsValid) {
        this.IsValid = IsValid;
    }

    public void setNewMoney(double NewMoney) {
        this.NewMoney = NewMoney;
    }

    public void setShop_ID(int Shop_ID) {
        this.Shop_ID = Shop_ID;
    }

    public void setUser_ID(int User_ID) {
        this.User_ID = User_ID;
    }

    public void setWeixin_headimgurl(String weixin_headimgurl) {
        this.weixin_headimgurl = weixin_headimgurl;
    }

    public void setWeixin_name(String weixin_name) {
        this.weixin_name = weixin_name;
    }

    @Override
    public String toString() {
        // Follows declaration order, with strings in single quotes. A fresh object prints as
        // ShopWriteEntity{ID=0, Shop_ID=0, User_ID=0, CouponId=0, Activity_id=0,
        // CreationTime='null', with the remaining fields after that.
        return "ShopWriteEntity{" +
                "ID=" + ID +
                ", Shop_ID=" + Shop_ID +
                ", User_ID=" + User_ID +
                ", CouponId=" + CouponId +
                ", Activity_id=" + Activity_id +
                ", CreationTime='" + CreationTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", IsValid=" + IsValid +
                ", ActivityStatus=" + ActivityStatus +
                ", FrontMoney=" + FrontMoney +
                ", NewMoney=" + NewMoney +
                ", AfterMoney=" + AfterMoney +
                ", Batchcode='" + Batchcode + '\'' +
                ", weixin_name='" + weixin_name + '\'' +
                ", weixin_headimgurl='" + weixin_headimgurl + '\'' +
                '}';
    }
}
