package com.selsaria.project.utils.okhttp.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络请求注解
 * 标记 THttpUtils 类型的属性, TDMHttpAnnotate 会为其注入实例,
 * 并将请求结果回调到标有 HttpFail / HttpSuccess 的方法
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpService { }
