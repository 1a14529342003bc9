/*
 * Read-only reply with a string code and a string data.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 返回数据: code 及文本 data (验证码、重置密码、修改密码、更换头像)
 */
public class ForgetPassEntity {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        // Produces text such as ForgetPassEntity{code='1', data='ok'} for logging.
        return "ForgetPassEntity{code='" + code + "', data='" + data + "'}";
    }
}
