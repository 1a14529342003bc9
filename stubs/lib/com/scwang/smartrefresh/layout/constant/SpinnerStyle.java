package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not served here). */
public enum SpinnerStyle {
    /**
     * Only Translate; the library also has Scale and the fixed styles.
     */
    Translate
}
