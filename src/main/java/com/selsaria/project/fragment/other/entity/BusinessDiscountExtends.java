/*
 * Holds two boolean switches and two float ratios, together with an id, a supplyId and a
 * dateTimeAdd string. No code links a switch to a ratio, so each ratio keeps its value whether or
 * not any switch is on.
 */
package com.selsaria.project.fragment.other.entity;

public class BusinessDiscountExtends {

    private int id;
    private int supplyId;
    private boolean isOpenRedPackageDeduct;
    /**
     * A float, so a ratio such as 0.15 is stored only approximately.
     */
    private float deductRatio;
    private boolean isOpenRedPackageSelfGive;
    private float selfGiveRatio;
    private String dateTimeAdd;

    public int getId() {
        return id;
    }

    public int getSupplyId() {
        return supplyId;
    }

    /**
     * Under JavaBeans naming, this is-getter and setOpenRedPackageDeduct define a property named
     * openRedPackageDeduct, and tools that map by property name will see that shorter name.
     */
    public boolean isOpenRedPackageDeduct() {
        return isOpenRedPackageDeduct;
    }

    public float getDeductRatio() {
        return deductRatio;
    }

    public boolean isOpenRedPackageSelfGive() {
        return isOpenRedPackageSelfGive;
    }

    public float getSelfGiveRatio() {
        return selfGiveRatio;
    }

    public String getDateTimeAdd() {
        return dateTimeAdd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSupplyId(int supplyId) {
        this.supplyId = supplyId;
    }

    /**
     * The parameter starts with a capital O, while the field keeps its is prefix.
     */
    public void setOpenRedPackageDeduct(boolean OpenRedPackageDeduct) {
        isOpenRedPackageDeduct = OpenRedPackageDeduct;
    }

    public void setDeductRatio(float deductRatio) {
        this.deductRatio = deductRatio;
    }

    public void setOpenRedPackageSelfGive(boolean OpenRedPackageSelfGive) {
        isOpenRedPackageSelfGive = OpenRedPackageSelfGive;
    }

    public void setSelfGiveRatio(float selfGiveRatio) {
        this.selfGiveRatio = selfGiveRatio;
    }

    public void setDateTimeAdd(String dateTimeAdd) {
        this.dateTimeAdd = dateTimeAdd;
    }

    @Override
    public String toString() {
        return "BusinessDiscountExtends{" +
                "id=" + id +
                ", supplyId=" + supplyId +
                ", isOpenRedPackageDeduct=" + isOpenRedPackageDeduct +
                ", deductRatio=" + deductRatio +
                ", isOpenRedPackageSelfGive=" + isOpenRedPackageSelfGive +
                ", selfGiveRatio=" + selfGiveRatio +
                ", dateTimeAdd='" + dateTimeAdd + '\'' +
                '}';
    }
}
