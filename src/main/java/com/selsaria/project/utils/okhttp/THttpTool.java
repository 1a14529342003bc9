/*
 * Static helpers that create OkHttp clients, request builders and form-body builders, and pull the
 * first cookie from a response. A static map holds cookie lists keyed by string.
 */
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
        // Returns a new client with OkHttp defaults on each call, so nothing is shared between
        // callers.
        return new OkHttpClient();
    }

    //okhttp设置时间
    public static OkHttpClient getOkhttpClientBuilder(int connectTimeout, int readTimeout,int writeTimeout){
        // All three timeouts are in milliseconds; THttpUtils passes 15000 for each, which is 15
        // seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)//读取超时
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)//写入超时
                .build();
    }

    //请求方式
    public static Request.Builder getRequestBuilder(){
        return new Request.Builder();
    }

    //表单格式
    public static FormBody.Builder getFormBodyBuilder(){
        return new FormBody.Builder();
    }

    //获取响应中第一个Set-Cookie的值
    public static String getCookie(Response response){
        // Returns the text before the first ';' of the first Set-Cookie header, so "SID=abc;
        // Path=/" gives "SID=abc". It returns null for an unsuccessful response, when there is no
        // such header, or when the header has no ';'.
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
                        cookie = cookies.substring(start, end);
                    }
                }
            }
        }
        return cookie;
    }



}
