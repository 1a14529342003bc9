package com.xuexiang.xrouter.facade.service;

import android.content.Context;

/** Stand-in for XRouter's SerializationService (not served here): e(object) = object2Json. */
public interface SerializationService {
    String e(Object object);

    void init(Context context);
}
