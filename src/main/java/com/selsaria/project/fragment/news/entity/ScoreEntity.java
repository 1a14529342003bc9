/*
 * Immutable query built by the home page from its current startDate and endDate with type 0 or 1;
 * a changed range or tab needs a new instance.
 */
package com.selsaria.project.fragment.news.entity;

/**
 * 红包记录的查询条件: 日期范围和打开的标签(1 发放, 其他 收取)
 */
public class ScoreEntity {
    private String startDate;
    private String endDate;
    private int type;

    public ScoreEntity(String startDate, String endDate, int type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getType() {
        return type;
    }
}
