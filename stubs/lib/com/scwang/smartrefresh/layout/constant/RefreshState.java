package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x's RefreshState (not served here). */
public enum RefreshState {
    /**
     * Only three of the library's states; the drag and finish states do not exist here.
     */
    None, Refreshing, Loading
}
