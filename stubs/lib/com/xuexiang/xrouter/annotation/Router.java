package com.xuexiang.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for XRouter's @Router (not served here): marks a service; it is registered with XRouter.register. */
@Target(ElementType.TYPE)
public @interface Router {
}
