/*
 * Holds one configuration record of ints, doubles and strings, including five tiers lettered A to
 * E, the decimal fields Business, BusinessB, Consumer, Extender, Subsidiary, Admin and Agent, two
 * creation-time strings and a username. Accessors read and write single fields with no checks and
 * no derived values. Keeping the tiers consistent with one another is therefore left to whoever
 * sets them. toString lists every field in declaration order on one line.
 */
package com.selsaria.project.fragment.other.entity;

public class ShopCongifEntity {

    private int ID;
    private int Type;
    /**
     * Cost is int while MinRecharge beside it is double, so Cost cannot hold a fraction, and
     * casting a double into it drops the fraction, e.g. (int) 9.9 gives 9.
     */
    private int Cost;
    private double MinRecharge;
    private int CollectionFlow;
    private int FlowNum;
    /**
     * Each tier letter from A to E has its own int name field and double num field. They are
     * separate fields rather than an array, so code that walks the tiers must name each one.
     * Adding a tier means adding fields, accessors and toString entries by hand.
     */
    private int ladderAname;
    private double ladderAnum;
    private int ladderBname;
    private double ladderBnum;
    private int ladderCname;
    private double ladderCnum;
    private int ladderDname;
    private double ladderDnum;
    private int ladderEname;
    /**
     * This is tier E's num value, parallel to ladderAnum. Despite its spelling, it is a plain
     * double and has nothing to do with Java enum types.
     */
    private double ladderEnum;
    /**
     * The second set for each tier pairs an int with a String (ladderA with ladderAO, and so on).
     * It is stored independently of the name and num fields above, and nothing here keeps the two
     * sets in step.
     */
    private int ladderA;
    private String ladderAO;
    private int ladderB;
    private String ladderBO;
    private int ladderC;
    private String ladderCO;
    private int ladderD;
    private String ladderDO;
    private int ladderE;
    private String ladderEO;
    private int IsValid;
    /**
     * CreationTime and NowCreationTime are both plain text. Nothing here parses them, orders them
     * or updates one from the other.
     */
    private String CreationTime;
    private String NowCreationTime;
    private int UserHaveTime;
    /**
     * Business through Agent are doubles, so decimals such as 0.1 are approximations. No method
     * here sums them or checks their range.
     */
    private double Business;
    private double BusinessB;
    private double Consumer;
    private double Extender;
    private double Subsidiary;
    private double Admin;
    private double Agent;
    private String Username;

    public double getAdmin() {
        return Admin;
    }

    public double getAgent() {
        return Agent;
    }

    public double getBusiness() {
        return Business;
    }

    public double getBusinessB() {
        return BusinessB;
    }

    public int getCollectionFlow() {
        return CollectionFlow;
    }

    public double getConsumer() {
        return Consumer;
    }

    public int getCost() {
        return Cost;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public double getExtender() {
        return Extender;
    }

    public int getFlowNum() {
        return FlowNum;
    }

    public int getID() {
        return ID;
    }

    public int getIsValid() {
        return IsValid;
    }

    public int getLadderA() {
        return ladderA;
    }

    public String getLadderAO() {
        return ladderAO;
    }

    public int getLadderAname() {
        return ladderAname;
    }

    public double getLadderAnum() {
        return ladderAnum;
    }

    public int getLadderB() {
        return ladderB;
    }

    public String getLadderBO() {
        return ladderBO;
    }

    public int getLadderBname() {
        return ladderBname;
    }

    public double getLadderBnum() {
        return ladderBnum;
    }

    public int getLadderC() {
        return ladderC;
    }

    public String getLadderCO() {
        return ladderCO;
    }

    public int getLadderCname() {
        return ladderCname;
    }

    public double getLadderCnum() {
        return ladderCnum;
    }

    public int getLadderD() {
        return ladderD;
    }

    public String getLadderDO() {
        return ladderDO;
    }

    public int getLadderDname() {
        return ladderDname;
    }

    public double getLadderDnum() {
        return ladderDnum;
    }

    public int getLadderE() {
        return ladderE;
    }

    public String getLadderEO() {
        return ladderEO;
    }

    public int getLadderEname() {
        return ladderEname;
    }

    public double getLadderEnum() {
        return ladderEnum;
    }

    public double getMinRecharge() {
        return MinRecharge;
    }

    public String getNowCreationTime() {
        return NowCreationTime;
    }

    public double getSubsidiary() {
        return Subsidiary;
    }

    public int getType() {
        return Type;
    }

    public int getUserHaveTime() {
        return UserHaveTime;
    }

    public String getUsername() {
        return Username;
    }

    public void setAdmin(double admin) {
        Admin = admin;
    }

    public void setAgent(double agent) {
        Agent = agent;
    }

    public void setBusiness(double business) {
        Business = business;
    }

    public void setBusinessB(double businessB) {
        BusinessB = businessB;
    }

    public void setCollectionFlow(int collectionFlow) {
        CollectionFlow = collectionFlow;
    }

    public void setConsumer(double consumer) {
        Consumer = consumer;
    }

    public void setCost(int cost) {
        Cost = cost;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public void setExtender(double extender) {
        Extender = extender;
    }

    public void setFlowNum(int flowNum) {
        FlowNum = flowNum;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    /**
     * The ladder setters and setID use this because each parameter has its field's exact name. The
     * others, such as setAdmin, take a lowercase parameter and assign the capitalised field
     * without it.
     */
    public void setLadderA(int ladderA) {
        this.ladderA = ladderA;
    }

    public void setLadderAO(String ladderAO) {
        this.ladderAO = ladderAO;
    }

    public void setLadderAname(int ladderAname) {
        this.ladderAname = ladderAname;
    }

    public void setLadderAnum(double ladderAnum) {
        this.ladderAnum = ladderAnum;
    }

    public void setLadderB(int ladderB) {
        this.ladderB = ladderB;
    }

    public void setLadderBO(String ladderBO) {
        this.ladderBO = ladderBO;
    }

    public void setLadderBname(int ladderBname) {
        this.ladderBname = ladderBname;
    }

    public void setLadderBnum(double ladderBnum) {
        this.ladderBnum = ladderBnum;
    }

    public void setLadderC(int ladderC) {
        this.ladderC = ladderC;
    }

    public void setLadderCO(String ladderCO) {
        this.ladderCO = ladderCO;
    }

    public void setLadderCname(int ladderCname) {
        this.ladderCname = ladderCname;
    }

    public void setLadderCnum(double ladderCnum) {
        this.ladderCnum = ladderCnum;
    }

    public void setLadderD(int ladderD) {
        this.ladderD = ladderD;
    }

    public void setLadderDO(String ladderDO) {
        this.ladderDO = ladderDO;
    }

    public void setLadderDname(int ladderDname) {
        this.ladderDname = ladderDname;
    }

    public void setLadderDnum(double ladderDnum) {
        this.ladderDnum = ladderDnum;
    }

    public void setLadderE(int ladderE) {
        this.ladderE = ladderE;
    }

    public void setLadderEO(String ladderEO) {
        this.ladderEO = ladderEO;
    }

    public void setLadderEname(int ladderEname) {
        this.ladderEname = ladderEname;
    }

    public void setLadderEnum(double ladderEnum) {
        this.ladderEnum = ladderEnum;
    }

    public void setMinRecharge(double minRecharge) {
        MinRecharge = minRecharge;
    }

    public void setNowCreationTime(String nowCreationTime) {
        NowCreationTime = nowCreationTime;
    }

    public void setSubsidiary(double subsidiary) {
        Subsidiary = subsidiary;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserHaveTime(int userHaveTime) {
        UserHaveTime = userHaveTime;
    }

    public void setUsername(String username) {
        Username = username;
    }

    @Override
    public String toString() {
        // Joins all fields in declaration order, with strings in single quotes printing as 'null'
        // when unset. A fresh object gives text such as ShopCongifEntity{ID=0, Type=0, Cost=0,
        // MinRecharge=0.0, with later entries like ladderAO='null' and Username='null'.
        return "ShopCongifEntity{" +
                "ID=" + ID +
                ", Type=" + Type +
                ", Cost=" + Cost +
                ", MinRecharge=" + MinRecharge +
                ", CollectionFlow=" + CollectionFlow +
                ", FlowNum=" + FlowNum +
                ", ladderAname=" + ladderAname +
                ", ladderAnum=" + ladderAnum +
                ", ladderBname=" + ladderBname +
                ", ladderBnum=" + ladderBnum +
                ", ladderCname=" + ladderCname +
                ", ladderCnum=" + ladderCnum +
                ", ladderDname=" + ladderDname +
                ", ladderDnum=" + ladderDnum +
                ", ladderEname=" + ladderEname +
                ", ladderEnum=" + ladderEnum +
                ", ladderA=" + ladderA +
                ", ladderAO='" + ladderAO + '\'' +
                ", ladderB=" + ladderB +
                ", ladderBO='" + ladderBO + '\'' +
                ", ladderC=" + ladderC +
                ", ladderCO='" + ladderCO + '\'' +
                ", ladderD=" + ladderD +
                ", ladderDO='" + ladderDO + '\'' +
                ", ladderE=" + ladderE +
                ", ladderEO='" + ladderEO + '\'' +
                ", IsValid=" + IsValid +
                ", CreationTime='" + CreationTime + '\'' +
                ", NowCreationTime='" + NowCreationTime + '\'' +
                ", UserHaveTime=" + UserHaveTime +
                ", Business=" + Business +
                ", BusinessB=" + BusinessB +
                ", Consumer=" + Consumer +
                ", Extender=" + Extender +
                ", Subsidiary=" + Subsidiary +
                ", Admin=" + Admin +
                ", Agent=" + Agent +
                ", Username='" + Username + '\'' +
                '}';
    }
}
