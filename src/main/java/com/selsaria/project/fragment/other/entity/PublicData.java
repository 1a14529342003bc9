/*
 * Generic reply whose data is kept as an untyped Object and turned into a concrete type only when
 * a caller asks, by class.
 */
package com.selsaria.project.fragment.other.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 通用返回数据: code、msg 以及任意结构的 data
 */
public class PublicData {

    private int code;
    private String msg;
    private Object data;
    private String jsonData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** data 转为指定对象 */
    public <T> T getData(Class<T> clazz) {
        // Converts with a fastjson round trip: data is written out as JSON text and parsed again
        // as clazz, so each call builds a new, separate object.
        return JSON.parseObject(JSON.toJSONString(data), clazz);
    }

    /** data 转为指定对象列表 */
    public <T> List<T> getDataList(Class<T> clazz) {
        // Same round trip for a list; data must serialize to a JSON array for parseArray to read
        // it.
        return JSON.parseArray(JSON.toJSONString(data), clazz);
    }

    /** jsonData: JSON 文本 */
    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
