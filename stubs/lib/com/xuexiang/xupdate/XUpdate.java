package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * Stand-in for XUpdate's entry class (not served here): init keeps the app context, the http
 * service that downloads and the listener told of failures; d() gives the context.
 */
public final class XUpdate {

    private static Context context;

    private static IUpdateHttpService httpService;

    private static OnUpdateFailureListener failureListener;

    private XUpdate() {
    }

    public static void init(Application application, IUpdateHttpService service, OnUpdateFailureListener listener) {
        context = application.getApplicationContext();
        httpService = service;
        failureListener = listener;
    }

    public static Context d() {
        return context;
    }

    public static IUpdateHttpService getHttpService() {
        return httpService;
    }

    public static void onUpdateError(UpdateError error) {
        if (failureListener != null) {
            failureListener.a(error);
        }
    }
}
