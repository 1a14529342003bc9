/*
 * Mutable model of the fields for adding or updating a product: a name, three spinner choices
 * stored as int, three prices as double, unit, stock, code, combo price, start and end time
 * strings, link fields, details, two flags, the gift data and two image names. It has only
 * getters, setters and toString, so values must already be parsed before they are set and nothing
 * is checked. For example, text from a price field has to become a double before setNowPrice. The
 * gift data is a single String, so whatever builds it must turn the ProduceGiveEntity entries into
 * text first.
 */
package com.selsaria.project.activity.upproduceutils.entity;

/**
 * @desc 添加商品实体
 */

public class ProduceEntity {

    /**
     * 商品名称
     */
    private String produceName;

    /**
     * 商品分类
     */
    private int classifySpinner;

    /**
     * 打印机
     */
    private int printerSpinner;

    /**
     * 商品类型
     */
    private int produceStyleSpinner;

    /**
     * 商品原价
     */
    private double originalPrice;

    /**
     * 商品现价
     */
    private double nowPrice;

    /**
     *进货价
     */
    private double costPrice;

    /**
     * 计价单位
     */
    private String numberUnit;

    /**
     * 库存数量
     */
    private int stock;

    /**
     * 商品编码
     */
    private String identification;

    /**
     * 商品套餐价格
     */
    private String comboPrice;

    /**
     * 开通活动开始时间
     */
    private String startTime;

    /**
     * 开通活动结束时间
     */
    private String endTime;

    /**
     * 设置商品链接
     */
    private String linkName;

    /**
     * 商品链接
     */
    private String setLink;

    /**
     * 商品描述/详情
     */
    private String details;

    /**
     * 详情或描述判断字段
     */
    private boolean is_dishes_detail;

    /**
     * 全单支持抵扣
     */
    private boolean supperAllDeduction;

    /**
     * 商品赠送
     */
    private String produceGiveEntityList;

    /**
     * 更新商品的logo地址
     */
    private String LogoImageName;

    /**
     * 更新商品的图片地址
     */
    private String PageImageName;


    /**
     * The spinner fields hold whatever int the caller chose; nothing here maps it back to a
     * category, printer or type.
     */
    public int getClassifySpinner() {
        return classifySpinner;
    }

    public String getComboPrice() {
        return comboPrice;
    }

    /**
     * Prices are doubles, so sums can show binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double getCostPrice() {
        return costPrice;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Start and end times are Strings with no format check, so nothing here makes sure the start
     * comes before the end.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getIdentification() {
        return identification;
    }

    /**
     * getIs_dishes_detail and isIs_dishes_detail both return the same field, so either name reads
     * it.
     */
    public boolean getIs_dishes_detail() {
        return is_dishes_detail;
    }

    public String getLinkName() {
        return linkName;
    }

    /**
     * The getter returns the capitalised field LogoImageName; PageImageName follows the same
     * spelling.
     */
    public String getLogoImageName() {
        return LogoImageName;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public String getNumberUnit() {
        return numberUnit;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPageImageName() {
        return PageImageName;
    }

    public int getPrinterSpinner() {
        return printerSpinner;
    }

    public String getProduceGiveEntityList() {
        return produceGiveEntityList;
    }

    public String getProduceName() {
        return produceName;
    }

    public int getProduceStyleSpinner() {
        return produceStyleSpinner;
    }

    public String getSetLink() {
        return setLink;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Stock is an int and stays 0 until setStock is called.
     */
    public int getStock() {
        return stock;
    }

    public boolean isIs_dishes_detail() {
        return is_dishes_detail;
    }

    /**
     * Defaults to false, as is_dishes_detail does, until its setter runs.
     */
    public boolean isSupperAllDeduction() {
        return supperAllDeduction;
    }

    public void setClassifySpinner(int classifySpinner) {
        this.classifySpinner = classifySpinner;
    }

    public void setComboPrice(String comboPrice) {
        this.comboPrice = comboPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setIs_dishes_detail(boolean is_dishes_detail) {
        this.is_dishes_detail = is_dishes_detail;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    /**
     * Because the field starts with a capital letter, the parameter name differs from it and no
     * this prefix is needed.
     */
    public void setLogoImageName(String logoImageName) {
        LogoImageName = logoImageName;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPageImageName(String pageImageName) {
        PageImageName = pageImageName;
    }

    public void setPrinterSpinner(int printerSpinner) {
        this.printerSpinner = printerSpinner;
    }

    /**
     * Takes the gift entries already joined into one String; nothing here parses or checks it.
     */
    public void setProduceGiveEntityList(String produceGiveEntityList) {
        this.produceGiveEntityList = produceGiveEntityList;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public void setProduceStyleSpinner(int produceStyleSpinner) {
        this.produceStyleSpinner = produceStyleSpinner;
    }

    /**
     * setSetLink writes setLink, which holds the link itself, while linkName is written separately
     * through setLinkName.
     */
    public void setSetLink(String setLink) {
        this.setLink = setLink;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSupperAllDeduction(boolean supperAllDeduction) {
        this.supperAllDeduction = supperAllDeduction;
    }

    @Override
    public String toString() {
        // The three spinner ints and the is_dishes_detail flag are wrapped in quotes here, like
        // the Strings, while the prices, stock and gift data are printed without quotes.
        return "ProduceEntity{" +
                "produceName='" + produceName + '\'' +
                ", classifySpinner='" + classifySpinner + '\'' +
                ", printerSpinner='" + printerSpinner + '\'' +
                ", produceStyleSpinner='" + produceStyleSpinner + '\'' +
                ", originalPrice=" + originalPrice +
                ", nowPrice=" + nowPrice +
                ", costPrice=" + costPrice +
                ", numberUnit='" + numberUnit + '\'' +
                ", stock=" + stock +
                ", identification='" + identification + '\'' +
                ", comboPrice='" + comboPrice + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", linkName='" + linkName + '\'' +
                ", setLink='" + setLink + '\'' +
                ", details='" + details + '\'' +
                ", is_dishes_detail='" + is_dishes_detail + '\'' +
                ", supperAllDeduction=" + supperAllDeduction +
                ", produceGiveEntityList=" + produceGiveEntityList +
                ", LogoImageName='" + LogoImageName + '\'' +
                ", PageImageName='" + PageImageName + '\'' +
                '}';
    }
}
