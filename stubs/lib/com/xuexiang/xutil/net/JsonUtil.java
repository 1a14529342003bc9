package com.xuexiang.xutil.net;

import com.google.gson.Gson;

/** Stand-in for XUtil's JsonUtil (not served here): toJson and its shrunk twin a, by Gson. */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String a(Object object) {
        return toJson(object);
    }
}
