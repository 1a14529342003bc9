/*
 * Holds one shop activity record as plain mutable fields: whole-number flags and counters, decimal
 * amounts, and text values such as names, times and image references. Each getter returns its
 * field as stored, and each setter overwrites it with no check, so negatives and null strings are
 * kept as given. Nothing is computed or shared between instances, and no call order is required. A
 * field that is never set keeps Java's default of 0, 0.0 or null, and toString joins the fields
 * into one readable line.
 */
package com.selsaria.project.fragment.other.entity;

public class ShopActivityEntity {
    /**
     * These int fields, declared in one statement, all start at 0, so a fresh object cannot tell
     * "set to 0" apart from "never set". Type and Types are two separate fields with separate
     * accessors.
     */
    private int ID, shop_id, DistributionAmount, IsValid, Switch, IsDisplay,
            Distribute, RemainingAmount, WriteAmount,
            NoConsumption, SharingTimes, GrantRegion, State, Type, Types,
            TotalExposure, TotalReceiveCoupons;
    /**
     * These four amounts are double, so decimals such as 0.1 are held as binary approximations and
     * sums can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004. They print with at least one
     * decimal place, so 5 shows as 5.0.
     */
    private double Conditions, MinConsumption, Deduction, Discount;

    public String getActivityName() {
        return ActivityName;
    }

    public String getActivityTime() {
        return ActivityTime;
    }

    public String getAdd_a() {
        return add_a;
    }

    public String getAdd_b() {
        return add_b;
    }

    public String getAdd_c() {
        return add_c;
    }

    public String getArticleIntroduction() {
        return ArticleIntroduction;
    }

    public double getConditions() {
        return Conditions;
    }

    public String getCouponImg() {
        return CouponImg;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public double getDeduction() {
        return Deduction;
    }

    public double getDiscount() {
        return Discount;
    }

    public int getDistribute() {
        return Distribute;
    }

    public int getDistributionAmount() {
        return DistributionAmount;
    }

    public String getGrantIndustry() {
        return GrantIndustry;
    }

    public String getGrantRange() {
        return GrantRange;
    }

    public int getGrantRegion() {
        return GrantRegion;
    }

    public int getID() {
        return ID;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public int getIsDisplay() {
        return IsDisplay;
    }

    public int getIsValid() {
        return IsValid;
    }

    public double getMinConsumption() {
        return MinConsumption;
    }

    public int getNoConsumption() {
        return NoConsumption;
    }

    /**
     * Quantity is a String while the other counts here are int, so callers that need a number must
     * parse it and handle text that is not numeric.
     */
    public String getQuantity() {
        return Quantity;
    }

    public int getRemainingAmount() {
        return RemainingAmount;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getReviewed() {
        return Reviewed;
    }

    public int getSharingTimes() {
        return SharingTimes;
    }

    public String getShopPropagandaImg() {
        return ShopPropagandaImg;
    }

    public String getShopPropagandaVideo() {
        return ShopPropagandaVideo;
    }

    public String getShopType() {
        return ShopType;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getState() {
        return State;
    }

    public int getSwitch() {
        return Switch;
    }

    public int getTotalExposure() {
        return TotalExposure;
    }

    public int getTotalReceiveCoupons() {
        return TotalReceiveCoupons;
    }

    public int getType() {
        return Type;
    }

    public int getTypes() {
        return Types;
    }

    public int getWriteAmount() {
        return WriteAmount;
    }

    /**
     * This setter assigns without this because its parameter differs from the field in the case of
     * the first letter, so the field is not shadowed. setID, setShop_id and the add_ setters do
     * use this because their parameter has the field's exact name.
     */
    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public void setActivityTime(String activityTime) {
        ActivityTime = activityTime;
    }

    public void setAdd_a(String add_a) {
        this.add_a = add_a;
    }

    public void setAdd_b(String add_b) {
        this.add_b = add_b;
    }

    public void setAdd_c(String add_c) {
        this.add_c = add_c;
    }

    public void setArticleIntroduction(String articleIntroduction) {
        ArticleIntroduction = articleIntroduction;
    }

    public void setConditions(double conditions) {
        Conditions = conditions;
    }

    public void setCouponImg(String couponImg) {
        CouponImg = couponImg;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public void setDeduction(double deduction) {
        Deduction = deduction;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setDistribute(int distribute) {
        Distribute = distribute;
    }

    public void setDistributionAmount(int distributionAmount) {
        DistributionAmount = distributionAmount;
    }

    public void setGrantIndustry(String grantIndustry) {
        GrantIndustry = grantIndustry;
    }

    public void setGrantRange(String grantRange) {
        GrantRange = grantRange;
    }

    public void setGrantRegion(int grantRegion) {
        GrantRegion = grantRegion;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setIsDisplay(int isDisplay) {
        IsDisplay = isDisplay;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    public void setMinConsumption(double minConsumption) {
        MinConsumption = minConsumption;
    }

    public void setNoConsumption(int noConsumption) {
        NoConsumption = noConsumption;
    }

    /**
     * Stores the text unchanged, with no check that it is numeric or non-empty.
     */
    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setRemainingAmount(int remainingAmount) {
        RemainingAmount = remainingAmount;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setReviewed(String reviewed) {
        Reviewed = reviewed;
    }

    public void setSharingTimes(int sharingTimes) {
        SharingTimes = sharingTimes;
    }

    public void setShopPropagandaImg(String shopPropagandaImg) {
        ShopPropagandaImg = shopPropagandaImg;
    }

    public void setShopPropagandaVideo(String shopPropagandaVideo) {
        ShopPropagandaVideo = shopPropagandaVideo;
    }

    public void setShopType(String shopType) {
        ShopType = shopType;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * The parameter is named aSwitch because lowercase switch is a reserved word in Java and
     * cannot be used as a name.
     */
    public void setSwitch(int aSwitch) {
        Switch = aSwitch;
    }

    public void setTotalExposure(int totalExposure) {
        TotalExposure = totalExposure;
    }

    public void setTotalReceiveCoupons(int totalReceiveCoupons) {
        TotalReceiveCoupons = totalReceiveCoupons;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setTypes(int types) {
        Types = types;
    }

    public void setWriteAmount(int writeAmount) {
        WriteAmount = writeAmount;
    }

    @Override
    public String toString() {
        // Concatenates the fields in a fixed order that differs from the declaration order. String
        // values are wrapped in single quotes, and a null prints as the word null, so an object
        // with only setID(3) called yields text starting ShopActivityEntity{ID=3, shop_id=0,
        // ActivityName='null', DistributionAmount=0, and its doubles show as 0.0.
        return "ShopActivityEntity{" +
                "ID=" + ID +
                ", shop_id=" + shop_id +
                ", ActivityName='" + ActivityName + '\'' +
                ", DistributionAmount=" + DistributionAmount +
                ", Type=" + Type +
                ", Deduction=" + Deduction +
                ", CouponImg='" + CouponImg + '\'' +
                ", ArticleIntroduction='" + ArticleIntroduction + '\'' +
                ", Discount=" + Discount +
                ", Conditions=" + Conditions +
                ", IsValid=" + IsValid +
                ", Switch=" + Switch +
                ", IsDisplay=" + IsDisplay +
                ", CreationTime='" + CreationTime + '\'' +
                ", ActivityTime='" + ActivityTime + '\'' +
                ", GrantRegion=" + GrantRegion +
                ", GrantRange='" + GrantRange + '\'' +
                ", GrantIndustry='" + GrantIndustry + '\'' +
                ", MinConsumption=" + MinConsumption +
                ", Distribute=" + Distribute +
                ", RemainingAmount=" + RemainingAmount +
                ", WriteAmount=" + WriteAmount +
                ", NoConsumption=" + NoConsumption +
                ", SharingTimes=" + SharingTimes +
                ", Introduction='" + Introduction + '\'' +
                ", add_a='" + add_a + '\'' +
                ", add_b='" + add_b + '\'' +
                ", add_c='" + add_c + '\'' +
                ", Types=" + Types +
                ", Quantity='" + Quantity + '\'' +
                ", State=" + State +
                ", Remarks='" + Remarks + '\'' +
                ", Reviewed='" + Reviewed + '\'' +
                ", TotalExposure=" + TotalExposure +
                ", TotalReceiveCoupons=" + TotalReceiveCoupons +
                ", ShopPropagandaImg='" + ShopPropagandaImg + '\'' +
                ", ShopType='" + ShopType + '\'' +
                '}';
    }

    /**
     * The String fields are declared after the methods, which Java allows. They start as null, so
     * each String getter returns null until its setter runs, and callers must check for null
     * before calling methods such as length() on the result.
     */
    private String ActivityName, CouponImg, ArticleIntroduction, CreationTime,
            ActivityTime, GrantRange, GrantIndustry, Introduction, add_a, add_b,
            add_c, Quantity, Remarks, Reviewed,
            ShopPropagandaImg, ShopPropagandaVideo, ShopType;
}
