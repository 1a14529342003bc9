package com.selsaria.project.utils.okhttp;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Okhttp创建工具
 */

public class THttpTool {


    //cookie缓存
    public static HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    //okhttp
    public static OkHttpClient getOkhttpClient(){
        // Each call builds a separate client.
        OkHttpClient okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    //okhttp设置时间
    public static OkHttpClient getOkhttpClientBuilder(int connectTimeout, int readTimeout,int writeTimeout){
        // All three timeouts are taken as milliseconds, so 15000 means 15 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)//读取超时
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)//写入超时
                .build();
        return httpClient;
    }

    //请求方式
    public static Request.Builder getRequestBuilder(){
        Request.Builder builder = new Request.Builder();
        return builder;
    }

    //表单格式
    public static FormBody.Builder getFormBodyBuilder(){
        FormBody.Builder builder = new FormBody.Builder();
        return builder;
    }

    //获取响应中第一个Set-Cookie的值
    public static String getCookie(Response response){
        // Stays null when the response check fails, no Set-Cookie header exists, or the first
        // header has no ';'.
        String cookie = null;
        if (response.isSuccessful()){
            List<String> headers = response.headers().values("Set-Cookie");
            if (headers.size() > 0){
                String cookies = headers.get(0);
                if (cookies != null){
                    int cookieStrLen = cookies.length();
                    int start = 0;
                    int end = cookies.indexOf(";");
                    if (end < cookieStrLen && end >= 0){
                        // Keeps the text before the first ';': "sid=abc; Path=/" gives "sid=abc".
                        cookie = cookies.substring(start, end);
                    }
                }
            }
        }
        return cookie;
    }



}
