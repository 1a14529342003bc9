package com.xuexiang.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for XRouter's @AutoWired (not served here): marks a field filled by the class's $$XRouter$$AutoWired injector. */
@Target(ElementType.FIELD)
public @interface AutoWired {
}
