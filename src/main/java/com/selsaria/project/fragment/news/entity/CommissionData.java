/*
 * Holds one commission record: money as a double, type as an int, and text fields for the remark,
 * creation time, batch code, user id, and the user's display name and avatar URL.
 */
package com.selsaria.project.fragment.news.entity;

public class CommissionData {
    /**
     * Primitive fields default to 0.0 and 0, so an omitted value cannot be told apart from a real
     * zero.
     */
    private double money;
    private int type;
    /**
     * The String fields stay null until set. Nothing here trims or checks them.
     */
    private String remark;
    private String createtime;
    private String batchcode;
    private String user_id;
    private String weixin_name;
    private String weixin_headimgurl;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWeixin_name() {
        return weixin_name;
    }

    public void setWeixin_name(String weixin_name) {
        this.weixin_name = weixin_name;
    }

    public String getWeixin_headimgurl() {
        return weixin_headimgurl;
    }

    public void setWeixin_headimgurl(String weixin_headimgurl) {
        this.weixin_headimgurl = weixin_headimgurl;
    }

    /**
     * Output is labelled ReportCommiOrder rather than with this class's name, so log lines carry
     * that label.
     */
    @Override
    public String toString() {
        return "ReportCommiOrder [money=" + money + ", type=" + type
                + ", remark=" + remark + ", createtime=" + createtime
                + ", batchcode=" + batchcode + ", user_id=" + user_id
                + ", weixin_name=" + weixin_name + ", weixin_headimgurl="
                + weixin_headimgurl + "]";
    }
}
