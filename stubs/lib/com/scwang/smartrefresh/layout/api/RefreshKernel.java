package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x's RefreshKernel (not served here). */
public interface RefreshKernel {
}
