/*
 * Wraps a list of ShopOrderEntity together with count, code and msg strings; the list is stored in
 * a field named data but read and written through getOrderData and setOrderData.
 */
package com.selsaria.project.fragment.businessOrder.entity;

import java.util.List;

public class BusinessOrderEntity {

    private String count;
    private String code;
    private String msg;
    /**
     * Exposed as getOrderData; toString prints it under orderData using the list's own string
     * form.
     */
    private List<ShopOrderEntity> data;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopOrderEntity> getOrderData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderData(List<ShopOrderEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Order{" + "count='" + count + '\''
                + ", code='" + code + '\''
                + ", msg='" + msg + '\''
                + ", orderData=" + data
                + '}';
    }
}
