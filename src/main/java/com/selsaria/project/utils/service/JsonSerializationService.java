/*
 * Implements the xrouter SerializationService and is annotated with @Router; e returns whatever
 * JsonUtil.a gives for the object, and init ignores its context.
 */
package com.selsaria.project.utils.service;

import android.content.Context;

import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xutil.net.JsonUtil;

/**
 * Json实现序列化接口
 *
 */
@Router
@SuppressWarnings("unused")
public class JsonSerializationService implements SerializationService {

    @Override
    public String e(Object object) {
       return JsonUtil.a(object);
    }

    @Override
    public void init(Context context) {

    }
}
