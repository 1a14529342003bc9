package com.xuexiang.xhttp2;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** Stand-in for XHttp2's XHttpSDK (not served here): a(key, request) = addRequest, b(key) = cancelRequest (disposes it). */
public final class XHttpSDK {

    private static final Map<String, Disposable> REQUESTS = new HashMap<>();

    private XHttpSDK() {
    }

    public static void a(String key, Disposable request) {
        REQUESTS.put(key, request);
    }

    public static void b(String key) {
        Disposable request = REQUESTS.remove(key);
        if (request != null) {
            request.dispose();
        }
    }
}
