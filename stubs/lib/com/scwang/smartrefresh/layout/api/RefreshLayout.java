package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served here): what the listeners receive. */
public interface RefreshLayout {
}
