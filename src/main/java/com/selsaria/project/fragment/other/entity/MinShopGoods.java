/*
 * Holds one goods record for a shop as a mutable bean. Every field is private and has a getter and
 * a setter that read or overwrite it directly, and toString renders all of the fields in
 * declaration order. No method validates, converts or links fields, so callers must keep related
 * values consistent themselves, for instance Stock against IsStock or MemberPrice against
 * IsMember. A new instance starts with every int at 0, every double at 0.0 and every String at
 * null until the setters fill it.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 最小粒度商品
 */

public class MinShopGoods {

    /**
     * Record identifier; it stays at the default 0 until setMinShopGoodsId is called, so here an
     * unset id cannot be told apart from id 0.
     */
    private int MinShopGoodsId;
    /**
     * Ties the goods to a shop only by this number; nothing in this class checks that the shop
     * exists.
     */
    private int ShopId;
    private String GoodsName;
    private String GoodsPicture;
    private String CoverPicture;
    /**
     * Grade is a bare int, and no range is checked when it is set.
     */
    private int GoodsGrade;
    private String BarCode;
    private String Description;
    private String GoodsNumber;
    private String Specifications;
    private String PinYinCode;
    private String Classify;
    /**
     * Stock is a signed int, so negative counts are stored as given, and setStock never looks at
     * IsStock.
     */
    private int Stock;
    /**
     * This flag is an int rather than a boolean, so values other than 0 and 1 are kept unchanged.
     */
    private int IsStock;
    private String Unit;
    /**
     * Prices are doubles, so sums drift: 0.1 + 0.2 gives 0.30000000000000004, and totals built
     * from these fields need rounding before they are compared or shown.
     */
    private double PurchasePrice;              //采购价
    private double SalesPrice;                //零售价
    private double WholesalePrice;            //批发价
    private double MemberPrice;               //会员价
    private int IsMember;                  //是否允许会员享受会员价
    private String Supplier;
    /**
     * ManufactureDate and ShelfLife are free-form Strings with no parsing, so their format is
     * whatever the caller set.
     */
    private String ManufactureDate;
    private String ShelfLife;
    /**
     * Weight is text, and IsWeight below is a separate int flag; setting one never changes the
     * other.
     */
    private String Weight;
    private int IsWeight;                  //是否是称重商品
    private String Label;
    private int IsType;                    //是否为新品
    private int SalesType;
    /**
     * IsValid, AuditState, Auditor and AuditFail are independent fields. setAuditState does not
     * clear AuditFail or Auditor, so a caller that changes the state must reset those two itself
     * if needed.
     */
    private int IsValid;
    private int AuditState;
    private String Auditor;
    private String AuditFail;
    private String CreationDate;

    /**
     * Getters return the stored value or reference as is, so a String getter returns null for any
     * field that was never set.
     */
    public String getAuditFail() {
        return AuditFail;
    }

    public int getAuditState() {
        return AuditState;
    }

    public String getAuditor() {
        return Auditor;
    }

    public String getBarCode() {
        return BarCode;
    }

    public String getClassify() {
        return Classify;
    }

    public String getCoverPicture() {
        return CoverPicture;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public String getDescription() {
        return Description;
    }

    public int getGoodsGrade() {
        return GoodsGrade;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsNumber() {
        return GoodsNumber;
    }

    public String getGoodsPicture() {
        return GoodsPicture;
    }

    public int getIsMember() {
        return IsMember;
    }

    public int getIsStock() {
        return IsStock;
    }

    public int getIsType() {
        return IsType;
    }

    public int getIsValid() {
        return IsValid;
    }

    public int getIsWeight() {
        return IsWeight;
    }

    public String getLabel() {
        return Label;
    }

    public String getManufactureDate() {
        return ManufactureDate;
    }

    public double getMemberPrice() {
        return MemberPrice;
    }

    public int getMinShopGoodsId() {
        return MinShopGoodsId;
    }

    public String getPinYinCode() {
        return PinYinCode;
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public double getSalesPrice() {
        return SalesPrice;
    }

    public int getSalesType() {
        return SalesType;
    }

    public String getShelfLife() {
        return ShelfLife;
    }

    public int getShopId() {
        return ShopId;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public int getStock() {
        return Stock;
    }

    public String getSupplier() {
        return Supplier;
    }

    public String getUnit() {
        return Unit;
    }

    public String getWeight() {
        return Weight;
    }

    public double getWholesalePrice() {
        return WholesalePrice;
    }

    /**
     * Setters assign without checks. Each parameter is lower-camel while its field is upper-camel,
     * so the plain assignment reaches the field without this, and a second call keeps only the
     * last value.
     */
    public void setAuditFail(String auditFail) {
        AuditFail = auditFail;
    }

    public void setAuditState(int auditState) {
        AuditState = auditState;
    }

    public void setAuditor(String auditor) {
        Auditor = auditor;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public void setClassify(String classify) {
        Classify = classify;
    }

    public void setCoverPicture(String coverPicture) {
        CoverPicture = coverPicture;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setGoodsGrade(int goodsGrade) {
        GoodsGrade = goodsGrade;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setGoodsNumber(String goodsNumber) {
        GoodsNumber = goodsNumber;
    }

    public void setGoodsPicture(String goodsPicture) {
        GoodsPicture = goodsPicture;
    }

    public void setIsMember(int isMember) {
        IsMember = isMember;
    }

    public void setIsStock(int isStock) {
        IsStock = isStock;
    }

    public void setIsType(int isType) {
        IsType = isType;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    public void setIsWeight(int isWeight) {
        IsWeight = isWeight;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public void setManufactureDate(String manufactureDate) {
        ManufactureDate = manufactureDate;
    }

    public void setMemberPrice(double memberPrice) {
        MemberPrice = memberPrice;
    }

    public void setMinShopGoodsId(int minShopGoodsId) {
        MinShopGoodsId = minShopGoodsId;
    }

    public void setPinYinCode(String pinYinCode) {
        PinYinCode = pinYinCode;
    }

    public void setPurchasePrice(double purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public void setSalesPrice(double salesPrice) {
        SalesPrice = salesPrice;
    }

    public void setSalesType(int salesType) {
        SalesType = salesType;
    }

    public void setShelfLife(String shelfLife) {
        ShelfLife = shelfLife;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public void setWholesalePrice(double wholesalePrice) {
        WholesalePrice = wholesalePrice;
    }


    /**
     * Lists all 33 fields, with String values wrapped in single quotes.
     */
    @Override
    public String toString() {
        // Built by string concatenation, so a null String shows as the word null inside the
        // quotes, as in GoodsName='null'. Doubles use Java's default form, such as 12.5 or 0.0.
        return "MinShopGoods{" +
                "MinShopGoodsId=" + MinShopGoodsId +
                ", ShopId=" + ShopId +
                ", GoodsName='" + GoodsName + '\'' +
                ", GoodsPicture='" + GoodsPicture + '\'' +
                ", CoverPicture='" + CoverPicture + '\'' +
                ", GoodsGrade=" + GoodsGrade +
                ", BarCode='" + BarCode + '\'' +
                ", Description='" + Description + '\'' +
                ", GoodsNumber='" + GoodsNumber + '\'' +
                ", Specifications='" + Specifications + '\'' +
                ", PinYinCode='" + PinYinCode + '\'' +
                ", Classify='" + Classify + '\'' +
                ", Stock=" + Stock +
                ", IsStock=" + IsStock +
                ", Unit='" + Unit + '\'' +
                ", PurchasePrice=" + PurchasePrice +
                ", SalesPrice=" + SalesPrice +
                ", WholesalePrice=" + WholesalePrice +
                ", MemberPrice=" + MemberPrice +
                ", IsMember=" + IsMember +
                ", Supplier='" + Supplier + '\'' +
                ", ManufactureDate='" + ManufactureDate + '\'' +
                ", ShelfLife='" + ShelfLife + '\'' +
                ", Weight='" + Weight + '\'' +
                ", IsWeight=" + IsWeight +
                ", Label='" + Label + '\'' +
                ", IsType=" + IsType +
                ", SalesType=" + SalesType +
                ", IsValid=" + IsValid +
                ", AuditState=" + AuditState +
                ", Auditor='" + Auditor + '\'' +
                ", AuditFail='" + AuditFail + '\'' +
                ", CreationDate='" + CreationDate + '\'' +
                '}';
    }
}
