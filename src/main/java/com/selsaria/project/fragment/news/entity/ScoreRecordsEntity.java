/*
 * Reply holder with msg and code strings and two lists of ScoreRecordsDataEntity2, one named for
 * sent and one for accepted scores. Both lists share the element type, so the same row code can
 * render either one.
 */
package com.selsaria.project.fragment.news.entity;

import java.util.List;

public class ScoreRecordsEntity {
    private String msg;
    private String code;
    /**
     * Both lists are null until set, not empty, so check for null before iterating.
     */
    private List<ScoreRecordsDataEntity2> sendRedScore;
    private List<ScoreRecordsDataEntity2> acceptScore;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ScoreRecordsDataEntity2> getSendRedScore() {
        return sendRedScore;
    }

    public void setSendRedScore(List<ScoreRecordsDataEntity2> sendRedScore) {
        this.sendRedScore = sendRedScore;
    }

    public List<ScoreRecordsDataEntity2> getAcceptScore() {
        return acceptScore;
    }

    public void setAcceptScore(List<ScoreRecordsDataEntity2> acceptScore) {
        this.acceptScore = acceptScore;
    }

    @Override
    public String toString() {
        return "ScoreRecordsEntity{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", sendRedScore=" + sendRedScore +
                ", acceptScore=" + acceptScore +
                '}';
    }
}
