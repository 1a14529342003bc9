package com.xuexiang.xutil.common;

/** Stand-in for XUtil's StringUtils (not served here): b(s) = isSpace, true for null or whitespace only. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean b(String s) {
        return s == null || s.trim().isEmpty();
    }
}
