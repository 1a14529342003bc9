/*
 * Holds one recharge record: ids for the record, shop, user and activity, several money amounts as
 * doubles, int mode, state and validity codes, and text for the creation time and batch code.
 * Accessors copy single values in and out with no checks, and toString prints them all on one
 * line.
 */
package com.selsaria.project.fragment.other.entity;

public class ShopRechargeEntity {

    private int ID;
    private int Shop_id;
    private int User_id;
    /**
     * FrontMoney, NowMoney, ServiceMoney, ExposureMoney and AfterMoney are independent doubles. No
     * method here derives AfterMoney from the others, so any relation between them must be kept by
     * whoever sets them.
     */
    private double FrontMoney;
    private double NowMoney;
    private double ServiceMoney;
    private double ExposureMoney;
    private int Activity_id;
    private double AfterMoney;
    private int Mode;
    private int State;
    private int IsValid;
    private String CreationTime;
    private String Batchcode;

    public int getActivity_id() {
        return Activity_id;
    }

    public double getAfterMoney() {
        return AfterMoney;
    }

    public String getBatchcode() {
        return Batchcode;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public double getExposureMoney() {
        return ExposureMoney;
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

    public int getMode() {
        return Mode;
    }

    public double getNowMoney() {
        return NowMoney;
    }

    public double getServiceMoney() {
        return ServiceMoney;
    }

    public int getShop_id() {
        return Shop_id;
    }

    public int getState() {
        return State;
    }

    public int getUser_id() {
        return User_id;
    }

    /**
     * Each setter's parameter has the field's exact name, so this is required. Without it the line
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setActivity_id(int Activity_id) {
        this.Activity_id = Activity_id;
    }

    public void setAfterMoney(double AfterMoney) {
        this.AfterMoney = AfterMoney;
    }

    public void setBatchcode(String Batchcode) {
        this.Batchcode = Batchcode;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public void setExposureMoney(double ExposureMoney) {
        this.ExposureMoney = ExposureMoney;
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

    public void setMode(int Mode) {
        this.Mode = Mode;
    }

    public void setNowMoney(double NowMoney) {
        this.NowMoney = NowMoney;
    }

    public void setServiceMoney(double ServiceMoney) {
        this.ServiceMoney = ServiceMoney;
    }

    public void setShop_id(int Shop_id) {
        this.Shop_id = Shop_id;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setUser_id(int User_id) {
        this.User_id = User_id;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with strings in single quotes. An unset record
        // shows as ShopRechargeEntity{ID=0, Shop_id=0, User_id=0, FrontMoney=0.0, and ends with
        // CreationTime='null', Batchcode='null'}.
        return "ShopRechargeEntity{" +
                "ID=" + ID +
                ", Shop_id=" + Shop_id +
                ", User_id=" + User_id +
                ", FrontMoney=" + FrontMoney +
                ", NowMoney=" + NowMoney +
                ", ServiceMoney=" + ServiceMoney +
                ", ExposureMoney=" + ExposureMoney +
                ", Activity_id=" + Activity_id +
                ", AfterMoney=" + AfterMoney +
                ", Mode=" + Mode +
                ", State=" + State +
                ", IsValid=" + IsValid +
                ", CreationTime='" + CreationTime + '\'' +
                ", Batchcode='" + Batchcode + '\'' +
                '}';
    }
}
