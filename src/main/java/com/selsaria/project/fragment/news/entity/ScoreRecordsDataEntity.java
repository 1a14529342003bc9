/*
 * Holds one score-change record: the record and member card ids, the score before and after, the
 * change itself, a validity flag, the creation time, a remark and several int codes, with plain
 * accessors and a toString. Nothing here checks that after_score equals before_score plus score.
 * Values of 10.0, 2.5 and 12.5 are stored as given, and so are values that do not add up.
 */
package com.selsaria.project.fragment.news.entity;

public class ScoreRecordsDataEntity {
    private int id;// 记录id
    private int card_member_id;// 会员卡id
    private double before_score;// 记录之前的积分
    private double after_score;// 记录之后的积分
    private double score;// 改变积分
    /**
     * A primitive boolean, so it is false when unset. Its getter is isIsvalid, which bean-style
     * tools read as a property named isvalid.
     */
    private boolean isvalid;// 是否有效
    private String createtime;// 记录创建时间
    private String remark;// 积分备注信息
    /**
     * type, new_record, commission_type and from_id are ints with no range check. Each reads 0
     * when unset.
     */
    private int type;
    private int new_record;
    /**
     * A String, so it stays null until set, unlike the int codes around it, which default to 0.
     */
    private String batchcode;
    private int commission_type;
    private int from_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCard_member_id() {
        return card_member_id;
    }

    public void setCard_member_id(int card_member_id) {
        this.card_member_id = card_member_id;
    }

    public double getBefore_score() {
        return before_score;
    }

    public void setBefore_score(double before_score) {
        this.before_score = before_score;
    }

    public double getAfter_score() {
        return after_score;
    }

    public void setAfter_score(double after_score) {
        this.after_score = after_score;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isIsvalid() {
        return isvalid;
    }

    public void setIsvalid(boolean isvalid) {
        this.isvalid = isvalid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNew_record() {
        return new_record;
    }

    public void setNew_record(int new_record) {
        this.new_record = new_record;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public int getCommission_type() {
        return commission_type;
    }

    public void setCommission_type(int commission_type) {
        this.commission_type = commission_type;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    @Override
    public String toString() {
        // Output is labelled WsyUser_WeixinCardScoreRecords rather than with this class's name, so
        // look for that label in logs.
        return "WsyUser_WeixinCardScoreRecords [id=" + id
                + ", card_member_id=" + card_member_id + ", before_score="
                + before_score + ", after_score=" + after_score + ", score="
                + score + ", isvalid=" + isvalid + ", createtime="
                + createtime + ", remark=" + remark + ", type=" + type
                + ", new_record=" + new_record + ", batchcode=" + batchcode
                + ", commission_type=" + commission_type + ", from_id="
                + from_id + "]";
    }
}
