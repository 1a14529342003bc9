package com.xuexiang.xhttp2.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stand-in for XHttp2's TypeToken (not served here): new TypeToken<X>(){}.a() = getType(), the type X. */
public abstract class TypeToken<T> {

    public Type a() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
