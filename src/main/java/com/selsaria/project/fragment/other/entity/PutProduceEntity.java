/*
 * Holds one listed goods item as a mutable bean, with private fields, a getter and setter for
 * each, and a toString that prints all of them in declaration order. Some int flags pair with the
 * values they qualify: IsDeduct with DeductRedPack, IsGive with GiveRedPack, and IsDate with
 * DateStart and DateEnd. No method enforces or reads those pairings, so callers must keep them
 * consistent. The three prices Price, PriceReal and PriceCost are stored independently, and none
 * is derived from another.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 上架商品信息
 */

public class PutProduceEntity {

    /**
     * The id defaults to 0 until setRedPackGoodsId is called.
     */
    private int RedPackGoodsId;
    private int IndustryType;
    private int ShopId;
    /**
     * GoodsType is a String while IndustryType above is an int, and the two are never
     * cross-checked.
     */
    private String GoodsType;
    private String BarCode;
    private String GoodsName;
    /**
     * Prices are doubles, so 0.1 + 0.2 gives 0.30000000000000004; round before comparing or
     * showing sums.
     */
    private double Price;
    private double PriceReal;
    private double PriceCost;
    private String Introduction;
    /**
     * This is the only field with an initializer. It starts as an empty String rather than null,
     * so getGoodsImg returns non-null unless setGoodsImg(null) is called.
     */
    private String GoodsImg = "";  //商品首图
    private String GoodsUnit;
    private String GoodsStandard;
    /**
     * Sort is an int with no range check, and any ordering by it is left to callers.
     */
    private int Sort;
    /**
     * The flags are ints, so any value is stored, and setting IsDeduct to 0 leaves DeductRedPack
     * as it was.
     */
    private int IsDeduct;
    private double DeductRedPack;
    private int IsGive;
    private double GiveRedPack;
    /**
     * DateStart and DateEnd are unparsed Strings, and nothing checks their order or whether IsDate
     * is set.
     */
    private int IsDate;
    private String DateStart;
    private String DateEnd;
    private String Remark;
    private int IsValid;
    /**
     * AppStatus and AppContent are independent, so changing the status does not clear the content.
     */
    private int AppStatus;
    private String AppContent;
    private String CreateUserLink;
    private String CreateTime;
    /**
     * Quantity and ChangeStore are plain ints set only through their setters, and negative values
     * are kept as given.
     */
    private int Quantity;
    private int ChangeStore;


    /**
     * Getters return fields unchanged, so Strings never set come back as null, except GoodsImg.
     */
    public String getAppContent() {
        return AppContent;
    }

    public int getAppStatus() {
        return AppStatus;
    }

    public String getBarCode() {
        return BarCode;
    }

    public int getChangeStore() {
        return ChangeStore;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserLink() {
        return CreateUserLink;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public String getDateStart() {
        return DateStart;
    }

    public double getDeductRedPack() {
        return DeductRedPack;
    }

    public double getGiveRedPack() {
        return GiveRedPack;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsStandard() {
        return GoodsStandard;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public String getGoodsUnit() {
        return GoodsUnit;
    }

    public int getIndustryType() {
        return IndustryType;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public int getIsDate() {
        return IsDate;
    }

    public int getIsDeduct() {
        return IsDeduct;
    }

    public int getIsGive() {
        return IsGive;
    }

    public int getIsValid() {
        return IsValid;
    }

    public double getPrice() {
        return Price;
    }

    public double getPriceCost() {
        return PriceCost;
    }

    public double getPriceReal() {
        return PriceReal;
    }

    public int getQuantity() {
        return Quantity;
    }

    public int getRedPackGoodsId() {
        return RedPackGoodsId;
    }

    public String getRemark() {
        return Remark;
    }

    public int getShopId() {
        return ShopId;
    }

    public int getSort() {
        return Sort;
    }

    /**
     * Reads the same IsValid field as getIsValid, so both always return the same number.
     */
    public int isValid() {
        return IsValid;
    }

    /**
     * Setters assign with no validation. The lower-camel parameters let the upper-camel fields be
     * assigned without this.
     */
    public void setAppContent(String appContent) {
        AppContent = appContent;
    }

    public void setAppStatus(int appStatus) {
        AppStatus = appStatus;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public void setChangeStore(int changeStore) {
        ChangeStore = changeStore;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserLink(String createUserLink) {
        CreateUserLink = createUserLink;
    }

    public void setDateEnd(String dateEnd) {
        DateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        DateStart = dateStart;
    }

    public void setDeductRedPack(double deductRedPack) {
        DeductRedPack = deductRedPack;
    }

    public void setGiveRedPack(double giveRedPack) {
        GiveRedPack = giveRedPack;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setGoodsStandard(String goodsStandard) {
        GoodsStandard = goodsStandard;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    public void setGoodsUnit(String goodsUnit) {
        GoodsUnit = goodsUnit;
    }

    public void setIndustryType(int industryType) {
        IndustryType = industryType;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setIsDate(int isDate) {
        IsDate = isDate;
    }

    public void setIsDeduct(int isDeduct) {
        IsDeduct = isDeduct;
    }

    public void setIsGive(int isGive) {
        IsGive = isGive;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPriceCost(double priceCost) {
        PriceCost = priceCost;
    }

    public void setPriceReal(double priceReal) {
        PriceReal = priceReal;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setRedPackGoodsId(int redPackGoodsId) {
        RedPackGoodsId = redPackGoodsId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public void setSort(int sort) {
        Sort = sort;
    }


    /**
     * Covers all 29 fields in declaration order.
     */
    @Override
    public String toString() {
        // Unset Strings print as null inside quotes, while GoodsImg prints as GoodsImg='' until it
        // is set.
        return "PutProduceEntity{" +
                "RedPackGoodsId=" + RedPackGoodsId +
                ", IndustryType=" + IndustryType +
                ", ShopId=" + ShopId +
                ", GoodsType='" + GoodsType + '\'' +
                ", BarCode='" + BarCode + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", Price=" + Price +
                ", PriceReal=" + PriceReal +
                ", PriceCost=" + PriceCost +
                ", Introduction='" + Introduction + '\'' +
                ", GoodsImg='" + GoodsImg + '\'' +
                ", GoodsUnit='" + GoodsUnit + '\'' +
                ", GoodsStandard='" + GoodsStandard + '\'' +
                ", Sort=" + Sort +
                ", IsDeduct=" + IsDeduct +
                ", DeductRedPack=" + DeductRedPack +
                ", IsGive=" + IsGive +
                ", GiveRedPack=" + GiveRedPack +
                ", IsDate=" + IsDate +
                ", DateStart='" + DateStart + '\'' +
                ", DateEnd='" + DateEnd + '\'' +
                ", Remark='" + Remark + '\'' +
                ", IsValid=" + IsValid +
                ", AppStatus=" + AppStatus +
                ", AppContent='" + AppContent + '\'' +
                ", CreateUserLink='" + CreateUserLink + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Quantity=" + Quantity +
                ", ChangeStore=" + ChangeStore +
                '}';
    }
}
