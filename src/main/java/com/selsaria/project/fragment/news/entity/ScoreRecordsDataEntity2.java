/*
 * Holds one score entry of the kind listed in ScoreRecordsEntity: the score amount, user id, batch
 * code, creation time, and the user's display name and avatar URL. All fields have plain accessors
 * and no validation.
 */
package com.selsaria.project.fragment.news.entity;

public class ScoreRecordsDataEntity2 {
    /**
     * The only numeric field. It reads 0.0 when unset, the same as a real zero.
     */
    private double return_score;
    private String user_id;
    private String batchcode;
    private String createtime;
    private String weixin_name;
    private String weixin_headimgurl;

    public double getReturn_score() {
        return return_score;
    }

    public void setReturn_score(double return_score) {
        this.return_score = return_score;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    @Override
    public String toString() {
        // Every entry is labelled ReportSendRedScore, whichever list it sits in, so sent and
        // accepted entries look alike in logs.
        return "ReportSendRedScore [return_score=" + return_score
                + ", user_id=" + user_id + ", batchcode=" + batchcode
                + ", createtime=" + createtime + ", weixin_name=" + weixin_name
                + ", weixin_headimgurl=" + weixin_headimgurl + "]";
    }
}
