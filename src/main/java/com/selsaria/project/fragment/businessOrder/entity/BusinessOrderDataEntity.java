/*
 * Holds seven order fields as plain strings, including the amount and the two times, with getters,
 * setters and a debug string; nothing here parses or checks a value.
 */
package com.selsaria.project.fragment.businessOrder.entity;

public class BusinessOrderDataEntity {

    private String shop_name;
    private String username;
    private String batchcode;
    /**
     * Payment time is kept as received text, with no date parsing, so any formatting is left to
     * whoever shows it.
     */
    private String paytime;
    /**
     * The paid amount is a string, so any numeric comparison or two-decimal formatting has to
     * convert it first.
     */
    private String real_pay;
    private String createtime;
    /**
     * Free-form text; the class does not limit it to any set of values.
     */
    private String payType;

    public String getBatchcode() {
        return batchcode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getReal_pay() {
        return real_pay;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getUsername() {
        return username;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setReal_pay(String real_pay) {
        this.real_pay = real_pay;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints every field under the label OrderData with string values quoted; a null field
        // prints as null.
        return "OrderData{" + "batchcode='" + batchcode + '\''
                + ", createtime='" + createtime + '\''
                + ", payType='" + payType + '\''
                + ", paytime='" + paytime + '\''
                + ", real_pay='" + real_pay + '\''
                + ", shop_name='" + shop_name + '\''
                + ", username='" + username + '\''
                + '}';
    }
}
