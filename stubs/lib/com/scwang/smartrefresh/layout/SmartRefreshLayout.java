package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served here): a FrameLayout around its content that
 * keeps the refresh state. autoRefresh() and autoLoadMore() do what a pull down or up does; the
 * shrunk d, p, s and r are setEnableRefresh, finishLoadMore, finishRefresh and the delayed
 * finishRefresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** setOnLoadMoreListener */
    public void J(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
    }

    /** setEnableRefresh */
    public void d(boolean enabled) {
        enableRefresh = enabled;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null || state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        // Calls the listener at once and synchronously, where the library first animates the
        // header down.
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (loadMoreListener == null || state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Loading;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshState getState() {
        return state;
    }

    /** finishRefresh */
    public void s(boolean success) {
        finishRefresh(0, success);
    }

    /** finishRefresh(delayed, success) */
    public void r(int delayed, boolean success) {
        finishRefresh(delayed, success);
    }

    public void finishRefresh(int delayed, boolean success) {
        if (delayed > 0) {
            // Only moves the state back to None and plays no finish animation; success is ignored,
            // where the library shows a failure state for false.
            postDelayed(() -> finishRefresh(0, success), delayed);
        } else if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
    }

    /** finishLoadMore */
    public void p(boolean success) {
        finishLoadMore(success);
    }

    public void finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
    }
}
