/*
 * Holds one product detail record as a mutable bean. Each private field is read and written
 * through a matching getter and setter, and toString lists all eighteen fields in declaration
 * order. The ids are mixed: ProductDetailId, ProductId, BankAccountsId and CreateUserId are ints,
 * while UserId and MerId are Strings, so callers must pass the right type for each. No method
 * checks or derives any value.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 二维码包装实体
 */

public class ProductDetailEntity {

    /**
     * Int ids default to 0 until set, so an unset ProductId reads the same as product id 0.
     */
    private int ProductDetailId;
    private int ProductId;
    private String ProductName;
    private int BankAccountsId;
    /**
     * UserId and MerId are Strings while the other ids are ints, so leading zeros or letters can
     * be kept only in these two.
     */
    private String UserId;
    private String MerId;
    private String SubbranchTel;
    private String Barcode;
    private String ProductKey;
    private String DeviceName;
    private String DeviceSecret;
    /**
     * All date fields are plain Strings with no parsing or ordering check; nothing here ensures
     * that CardStartDate comes before CardEndDate.
     */
    private String MakeDate;
    private String UseDate;
    private String CardCode;
    private String CardStartDate;
    private String CardEndDate;
    private String CreateDate;
    private int CreateUserId;

    /**
     * Getters return fields unchanged, and a String never set comes back as null.
     */
    public int getBankAccountsId() {
        return BankAccountsId;
    }

    public String getBarcode() {
        return Barcode;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getCardEndDate() {
        return CardEndDate;
    }

    public String getCardStartDate() {
        return CardStartDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDeviceSecret() {
        return DeviceSecret;
    }

    public String getMakeDate() {
        return MakeDate;
    }

    public String getMerId() {
        return MerId;
    }

    public int getProductDetailId() {
        return ProductDetailId;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getSubbranchTel() {
        return SubbranchTel;
    }

    public String getUseDate() {
        return UseDate;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Setters store the argument with no validation, and calling one twice keeps only the last
     * value.
     */
    public void setBankAccountsId(int bankAccountsId) {
        BankAccountsId = bankAccountsId;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }

    public void setCardEndDate(String cardEndDate) {
        CardEndDate = cardEndDate;
    }

    public void setCardStartDate(String cardStartDate) {
        CardStartDate = cardStartDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setDeviceSecret(String deviceSecret) {
        DeviceSecret = deviceSecret;
    }

    public void setMakeDate(String makeDate) {
        MakeDate = makeDate;
    }

    public void setMerId(String merId) {
        MerId = merId;
    }

    public void setProductDetailId(int productDetailId) {
        ProductDetailId = productDetailId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setProductKey(String productKey) {
        ProductKey = productKey;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setSubbranchTel(String subbranchTel) {
        SubbranchTel = subbranchTel;
    }

    public void setUseDate(String useDate) {
        UseDate = useDate;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Prints every field in declaration order and wraps String values in single quotes.
     */
    @Override
    public String toString() {
        // Concatenation turns unset Strings into null inside the quotes, as in CardCode='null',
        // and unset ints into 0.
        return "ProductDetailEntity{" +
                "ProductDetailId=" + ProductDetailId +
                ", ProductId=" + ProductId +
                ", ProductName='" + ProductName + '\'' +
                ", BankAccountsId=" + BankAccountsId +
                ", UserId='" + UserId + '\'' +
                ", MerId='" + MerId + '\'' +
                ", SubbranchTel='" + SubbranchTel + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", ProductKey='" + ProductKey + '\'' +
                ", DeviceName='" + DeviceName + '\'' +
                ", DeviceSecret='" + DeviceSecret + '\'' +
                ", MakeDate='" + MakeDate + '\'' +
                ", UseDate='" + UseDate + '\'' +
                ", CardCode='" + CardCode + '\'' +
                ", CardStartDate='" + CardStartDate + '\'' +
                ", CardEndDate='" + CardEndDate + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreateUserId=" + CreateUserId +
                '}';
    }
}
