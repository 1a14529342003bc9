/*
 * One member record parsed from JSON. id and name have only getters, while weixin_name,
 * weixin_headimgurl, money and createDate also have setters so a record can be changed after
 * parsing.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 红包会员信息: 查询/赠送结果的 data, 也是红包助手消息的详情
 */
public class GiveRedDate {

    private int id;
    private String name;
    private String weixin_name;
    private String weixin_headimgurl;
    /**
     * money is a double, so amounts are binary floating-point values and may need rounding when
     * shown.
     */
    private double money;
    /**
     * createDate is kept as the raw string from the reply, without any date parsing.
     */
    private String createDate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
