/*
 * Flat holder for one set of finance figures: a start and end date, price, shop, order, red-packet
 * and balance values, and six numeric values at the end, each with a getter and a setter and
 * printed in full by toString. Most amounts are String, orderAll is an int, and the last six are
 * double. A caller doing arithmetic must therefore parse the String fields and handle null, while
 * unset numeric fields read as 0 or 0.0. No method here computes or checks one value from another.
 */
package com.selsaria.project.fragment.news.entity;

public class FinanceData {
    /**
     * Dates are kept as raw strings. Nothing here parses or compares them, so whether start comes
     * before end is left to the caller.
     */
    private String dateStart;
    private String dateEnd;
    /**
     * The fields from here through customerRedPacketRechargeRate are strings. They keep whatever
     * text was supplied, including any formatting, but they are null until set and never checked
     * as numbers.
     */
    private String priceAll;
    private String pricePlatform;
    private String priceShop;
    private String priceBank;
    private String shopAll;
    private String shopAllBank;
    private String shopPriceExtract;
    private String shopPriceBalance;
    /**
     * The only int field, so it reads as 0 when unset, while orderValid and orderValidNo beside it
     * stay null.
     */
    private int orderAll;
    private String orderValid;
    private String orderValidNo;
    private String customerRedPacket;
    private String customerRedPacketOffline;
    private String shopRedPacket;
    private String shopRedPacketPrice;
    private String customerRedPacketRecharge;
    private String customerRedPacketRechargePrice;
    /**
     * Stored as a string like the amounts above it, so this value cannot be used in arithmetic
     * without parsing.
     */
    private String customerRedPacketRechargeRate;
    private String balance;
    private String parentId;
    /**
     * From here down the fields are double. They default to 0.0, so an absent value and a real
     * zero look the same.
     */
    private double score;
    private double rateBankMoney;
    private double redPack;
    private double businessPrice;
    private double rateShopMoney;
    private double redEnvelope;

    public String getDateStart() {
        return dateStart;
    }

    /**
     * Stores the string as given, with no format check, so an empty or malformed date is kept
     * unchanged.
     */
    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getPriceAll() {
        return priceAll;
    }

    public void setPriceAll(String priceAll) {
        this.priceAll = priceAll;
    }

    public String getPricePlatform() {
        return pricePlatform;
    }

    public void setPricePlatform(String pricePlatform) {
        this.pricePlatform = pricePlatform;
    }

    public String getPriceShop() {
        return priceShop;
    }

    public void setPriceShop(String priceShop) {
        this.priceShop = priceShop;
    }

    public String getPriceBank() {
        return priceBank;
    }

    public void setPriceBank(String priceBank) {
        this.priceBank = priceBank;
    }

    public String getShopAll() {
        return shopAll;
    }

    public void setShopAll(String shopAll) {
        this.shopAll = shopAll;
    }

    public String getShopAllBank() {
        return shopAllBank;
    }

    public void setShopAllBank(String shopAllBank) {
        this.shopAllBank = shopAllBank;
    }

    public String getShopPriceExtract() {
        return shopPriceExtract;
    }

    public void setShopPriceExtract(String shopPriceExtract) {
        this.shopPriceExtract = shopPriceExtract;
    }

    public String getShopPriceBalance() {
        return shopPriceBalance;
    }

    public void setShopPriceBalance(String shopPriceBalance) {
        this.shopPriceBalance = shopPriceBalance;
    }

    public int getOrderAll() {
        return orderAll;
    }

    /**
     * Accepts any int, including negatives. No range is enforced.
     */
    public void setOrderAll(int orderAll) {
        this.orderAll = orderAll;
    }

    public String getOrderValid() {
        return orderValid;
    }

    public void setOrderValid(String orderValid) {
        this.orderValid = orderValid;
    }

    public String getOrderValidNo() {
        return orderValidNo;
    }

    public void setOrderValidNo(String orderValidNo) {
        this.orderValidNo = orderValidNo;
    }

    public String getCustomerRedPacket() {
        return customerRedPacket;
    }

    public void setCustomerRedPacket(String customerRedPacket) {
        this.customerRedPacket = customerRedPacket;
    }

    public String getCustomerRedPacketOffline() {
        return customerRedPacketOffline;
    }

    public void setCustomerRedPacketOffline(String customerRedPacketOffline) {
        this.customerRedPacketOffline = customerRedPacketOffline;
    }

    public String getShopRedPacket() {
        return shopRedPacket;
    }

    public void setShopRedPacket(String shopRedPacket) {
        this.shopRedPacket = shopRedPacket;
    }

    public String getShopRedPacketPrice() {
        return shopRedPacketPrice;
    }

    public void setShopRedPacketPrice(String shopRedPacketPrice) {
        this.shopRedPacketPrice = shopRedPacketPrice;
    }

    public String getCustomerRedPacketRecharge() {
        return customerRedPacketRecharge;
    }

    public void setCustomerRedPacketRecharge(String customerRedPacketRecharge) {
        this.customerRedPacketRecharge = customerRedPacketRecharge;
    }

    public String getCustomerRedPacketRechargePrice() {
        return customerRedPacketRechargePrice;
    }

    public void setCustomerRedPacketRechargePrice(String customerRedPacketRechargePrice) {
        this.customerRedPacketRechargePrice = customerRedPacketRechargePrice;
    }

    public String getCustomerRedPacketRechargeRate() {
        return customerRedPacketRechargeRate;
    }

    public void setCustomerRedPacketRechargeRate(String customerRedPacketRechargeRate) {
        this.customerRedPacketRechargeRate = customerRedPacketRechargeRate;
    }

    /**
     * Returns the stored string unchanged, or null if setBalance was never called.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Returns 0.0 when never set, the same as an explicit zero.
     */
    public double getRateBankMoney() {
        return rateBankMoney;
    }

    public void setRateBankMoney(double rateBankMoney) {
        this.rateBankMoney = rateBankMoney;
    }

    public double getRedPack() {
        return redPack;
    }

    public void setRedPack(double redPack) {
        this.redPack = redPack;
    }

    public double getBusinessPrice() {
        return businessPrice;
    }

    public void setBusinessPrice(double businessPrice) {
        this.businessPrice = businessPrice;
    }

    public double getRateShopMoney() {
        return rateShopMoney;
    }

    public void setRateShopMoney(double rateShopMoney) {
        this.rateShopMoney = rateShopMoney;
    }

    public double getRedEnvelope() {
        return redEnvelope;
    }

    public void setRedEnvelope(double redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    /**
     * Prints every field in declaration order. String fields and orderAll are wrapped in single
     * quotes, so an orderAll of 5 prints as orderAll='5'. The double fields print bare, for
     * example score=0.0.
     */
    @Override
    public String toString() {
        return "FinanceData{" +
                "dateStart='" + dateStart + '\'' +
                ", dateEnd='" + dateEnd + '\'' +
                ", priceAll='" + priceAll + '\'' +
                ", pricePlatform='" + pricePlatform + '\'' +
                ", priceShop='" + priceShop + '\'' +
                ", priceBank='" + priceBank + '\'' +
                ", shopAll='" + shopAll + '\'' +
                ", shopAllBank='" + shopAllBank + '\'' +
                ", shopPriceExtract='" + shopPriceExtract + '\'' +
                ", shopPriceBalance='" + shopPriceBalance + '\'' +
                ", orderAll='" + orderAll + '\'' +
                ", orderValid='" + orderValid + '\'' +
                ", orderValidNo='" + orderValidNo + '\'' +
                ", customerRedPacket='" + customerRedPacket + '\'' +
                ", customerRedPacketOffline='" + customerRedPacketOffline + '\'' +
                ", shopRedPacket='" + shopRedPacket + '\'' +
                ", shopRedPacketPrice='" + shopRedPacketPrice + '\'' +
                ", customerRedPacketRecharge='" + customerRedPacketRecharge + '\'' +
                ", customerRedPacketRechargePrice='" + customerRedPacketRechargePrice + '\'' +
                ", customerRedPacketRechargeRate='" + customerRedPacketRechargeRate + '\'' +
                ", balance='" + balance + '\'' +
                ", parentId='" + parentId + '\'' +
                ", score=" + score +
                ", rateBankMoney=" + rateBankMoney +
                ", redPack=" + redPack +
                ", businessPrice=" + businessPrice +
                ", rateShopMoney=" + rateShopMoney +
                ", redEnvelope=" + redEnvelope +
                '}';
    }
}
