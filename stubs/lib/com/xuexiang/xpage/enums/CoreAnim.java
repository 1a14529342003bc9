package com.xuexiang.xpage.enums;

/** Stand-in for XPage's CoreAnim (not served here): pages open without animation. */
public enum CoreAnim {
    none
}
