/*
 * Holds three strings; data is handed back as raw text, with no parsing here.
 */
package com.selsaria.project.activity.upproduceutils.entity;

/**
 * 上传商品图片/数据返回结果，style为上传样式（LogoImage、PageImage、UpData）
 */
public class ProduceResultEntity {
    String code;
    String data;
    String style;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getStyle() {
        return style;
    }
}
