package com.selsaria.project.utils.okhttp;

import android.app.Activity;

import okhttp3.RequestBody;

/**
 * Okhttp工具接口
 */

public interface THttpInterface{

    //加载框
    void setLoading(Activity activity);

    //自定义文字加载框
    void setLoading(Activity activity, String title);

    //传入表单
    void setFormBody(RequestBody requestBody);

    //传入接口
    void setUrl(String urlName);

    //动态添加头部
    void addHeader(String headerName, String headerValue);

    //请求
    <T>void build();

    //是否使用动态域名
    void isDomainName(boolean isDomainName);

    //是否添加token
    void isToken(boolean isToken);

    //是否开启网络错误Toast提示
    void isWebErr(boolean isWebErr);



}
