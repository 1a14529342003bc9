/*
 * Mutable holder of calendar fields for one moment, each written separately through its own
 * setter.
 */
package com.selsaria.project.fragment.notice.entity;

/**
 * A date split into its calendar fields, filled by DateUtils.parseToSpecificTime.
 */
public class SpecificTime {

    private int year;
    /**
     * Values are stored exactly as given, with no range check, so whatever numbering the caller
     * uses, for example whether month starts at 0 or 1, is kept unchanged.
     */
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * dayOfWeek, dayOfMonth and dayOfYear are stored alongside day; nothing here keeps them
     * consistent with year, month and day.
     */
    private int dayOfWeek;
    private int dayOfMonth;
    private int dayOfYear;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }
}
