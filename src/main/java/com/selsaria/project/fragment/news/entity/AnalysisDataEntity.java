/*
 * Plain holder for one reply: msg, code and count as strings, a list of doubles in data, and two
 * string lists. Each field has a getter and a setter, and toString prints all six.
 */
package com.selsaria.project.fragment.news.entity;

import java.util.List;

public class AnalysisDataEntity {
    private String msg;
    private String code;
    private String count;
    private List<Double> data;
    /**
     * Unlike the other fields, this name starts with a capital letter. If Gson fills this class
     * with default naming, the JSON key must be spelled exactly NewOldCustomersData.
     */
    private List<String> NewOldCustomersData;
    private List<String> orderNumber;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Double> getData() {
        return data;
    }

    public void setData(List<Double> data) {
        this.data = data;
    }

    public List<String> getNewOldCustomersData() {
        return NewOldCustomersData;
    }

    public void setNewOldCustomersData(List<String> newOldCustomersData) {
        NewOldCustomersData = newOldCustomersData;
    }

    public List<String> getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(List<String> orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Lists print through their own toString, and a list that was never set prints as null.
     */
    @Override
    public String toString() {
        return "AnalysisDataEntity{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", count='" + count + '\'' +
                ", data=" + data +
                ", NewOldCustomersData=" + NewOldCustomersData +
                ", orderNumber=" + orderNumber +
                '}';
    }
}
