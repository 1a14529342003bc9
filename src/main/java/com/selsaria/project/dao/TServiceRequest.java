/*
 * Sets up the tHttp field with a form body, a URL and per-call flags, and calls build() after
 * every setter. The login and realm-name variants turn domain-name and token handling on, and
 * login also passes an Activity for the loading display. request() turns both off. All three turn
 * web error handling on.
 */
package com.selsaria.project.dao;

import android.app.Activity;

import com.selsaria.project.utils.okhttp.THttpInterface;
import com.selsaria.project.utils.okhttp.annotate.HttpService;

import okhttp3.RequestBody;

public class TServiceRequest {

    /**
     * Nothing in this class assigns the field, so it must already be set before any method runs.
     * TService only calls these methods on the instance returned by TDMHttpAnnotate.request.
     */
    @HttpService
    THttpInterface tHttp;

    public<T> void isLoginRequest(String url, RequestBody body, Activity loading){
        tHttp.setFormBody(body);
        tHttp.setUrl(url);
        tHttp.isDomainName(true);
        tHttp.isWebErr(true);
        tHttp.isToken(true);
        tHttp.setLoading(loading);
        tHttp.build();
    }

    public<T> void isRealmNameRequest(String url, RequestBody body){
        tHttp.setFormBody(body);
        tHttp.setUrl(url);
        tHttp.isDomainName(true);
        tHttp.isWebErr(true);
        tHttp.isToken(true);
        tHttp.build();
    }

    public<T> void request(String url, RequestBody body){
        tHttp.setFormBody(body);
        tHttp.setUrl(url);
        tHttp.isDomainName(false);
        tHttp.isWebErr(true);
        tHttp.isToken(false);
        tHttp.build();
    }
}
