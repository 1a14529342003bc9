package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for XAOP's @SingleClick (not served here): a plain marker; no weaver runs here. */
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
