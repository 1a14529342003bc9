/*
 * Static entry points for form-body HTTP calls. Each one creates a new TServiceRequest, passes it
 * with the caller's object through TDMHttpAnnotate.request, and runs the matching request variant
 * on the instance that call returns.
 */
package com.selsaria.project.dao;

import android.app.Activity;

import com.selsaria.project.utils.okhttp.annotate.TDMHttpAnnotate;

import okhttp3.RequestBody;

public class TService {

    public static<T> void isLoginRequest(String url, RequestBody body, T object, Activity loading){
        TServiceRequest request = new TDMHttpAnnotate().request(new TServiceRequest(), object);
        request.isLoginRequest(url, body, loading);
    }

    public static<T> void isRealmNameRequest(String url, RequestBody body, T object){
        TServiceRequest request = new TDMHttpAnnotate().request(new TServiceRequest(), object);
        request.isRealmNameRequest(url, body);
    }

    public static<T> void request(String url, RequestBody body, T object){
        TServiceRequest request = new TDMHttpAnnotate().request(new TServiceRequest(), object);
        request.request(url, body);
    }

}
