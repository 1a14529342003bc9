/*
 * Holds one order row for the business order list: buyer name and avatar, batch code, creation
 * time, user id and the order's money amounts as doubles. BusinessOrderBaseAdapter reads it for
 * each row, shows the amounts through DoubleUtils.formatTwoDecimals and hides some of them when
 * they are not positive.
 */
package com.selsaria.project.fragment.businessOrder.entity;

/**
 * 订单列表数据实体类
 */
public class ShopOrderEntity {
    /**
     * The adapter shows this as the buyer name; if it is null or empty, user_id is shown instead.
     */
    private String weixin_name;

    /**
     * Loaded into the row image by Glide when non-empty; otherwise the bundled logo is shown.
     */
    private String weixin_headimgurl;
    /**
     * Read through isRedPack; the adapter shown here does not use it, and toString prints it under
     * RedPack.
     */
    private boolean RedPack;
    private String batchCode;

    /**
     * Order amount, shown with the order-amount label.
     */
    private double money;
    /**
     * Amount actually paid, shown with the paid-amount label.
     */
    private double payPrice;

    /**
     * Red-packet deduction, shown only when above zero and replaced on screen by return_score when
     * that is also above zero.
     */
    private double redPirce;

    /**
     * Bank fee, shown only when above zero.
     */
    private double rateBankMoney;
    /**
     * Kept and printed by toString, but not shown by the adapter.
     */
    private double rateShopMoney;

    /**
     * A double even though named as a score; the adapter shows it with two decimals when positive,
     * in the same view as redPirce.
     */
    private double return_score;

    /**
     * Shown as received, with no date parsing.
     */
    private String createTime;
    /**
     * Primitive int, so it is 0 unless set; shown when weixin_name is null or empty.
     */
    private int user_id;

    public String getWeixin_name() {
        return weixin_name;
    }

    public String getWeixin_headimgurl() {
        return weixin_headimgurl;
    }

    public boolean isRedPack() {
        return RedPack;
    }

    public void setRedPack(boolean redPack) {
        RedPack = redPack;
    }

    public void setWeixin_name(String weixin_name) {
        this.weixin_name = weixin_name;
    }

    public void setWeixin_headimgurl(String weixin_headimgurl) {
        this.weixin_headimgurl = weixin_headimgurl;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getRateBankMoney() {
        return rateBankMoney;
    }

    public void setRateBankMoney(double rateBankMoney) {
        this.rateBankMoney = rateBankMoney;
    }

    public double getRateShopMoney() {
        return rateShopMoney;
    }

    public void setRateShopMoney(double rateShopMoney) {
        this.rateShopMoney = rateShopMoney;
    }

    public double getRedPirce() {
        return redPirce;
    }

    public void setRedPirce(double redPirce) {
        this.redPirce = redPirce;
    }

    public double getReturn_score() {
        return return_score;
    }

    public void setReturn_score(double return_score) {
        this.return_score = return_score;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Lists every field, with string values quoted and numbers printed by Java's default
        // double and int formatting.
        return "ShopOrderEntity{" + "weixin_name='" + weixin_name + '\''
                + ", weixin_headimgurl='" + weixin_headimgurl + '\''
                + ", RedPack=" + RedPack
                + ", batchCode='" + batchCode + '\''
                + ", money=" + money
                + ", payPrice=" + payPrice
                + ", redPirce=" + redPirce
                + ", rateBankMoney=" + rateBankMoney
                + ", rateShopMoney=" + rateShopMoney
                + ", return_score=" + return_score
                + ", createTime='" + createTime + '\''
                + ", user_id=" + user_id
                + '}';
    }

}
