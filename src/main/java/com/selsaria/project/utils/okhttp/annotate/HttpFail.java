/*
 * Marks a method that TDMHttpAnnotate calls when a request fails, keyed by strUrl or by the string
 * resource resUrl; leaving both unset makes it a catch-all.
 */
package com.selsaria.project.utils.okhttp.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpFail {
    int resUrl() default 0;
    String strUrl() default "";
}
