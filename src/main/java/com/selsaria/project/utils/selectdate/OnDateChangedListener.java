package com.selsaria.project.utils.selectdate;

/**
 * Both callbacks are empty by default, so a subclass overrides only the one it needs.
 */
public class OnDateChangedListener {
    /**
     * 开始时间选择监听
     * @param startDate
     */
    public void onStartDateSelected(String startDate) {

    }

    /**
     * 结束时间选择监听
     * @param endDate
     */
    public void onEndDateSelected(String endDate) {

    }
}
