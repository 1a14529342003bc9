/*
 * Registry of page callbacks: a list of WebRefresh objects that every broadcast method walks, plus
 * one current callback that only refresh() uses.
 */
package com.selsaria.project.utils.refresh;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局刷新：保存各页面注册的刷新回调，其他页面通过 MyApp.getRefreshUtils() 通知它们
 */
public class RefreshUtils {

    /**
     * Callbacks that stay registered while the app runs (drawer header, avatar, data tab).
     */
    private final List<WebRefresh> webRefreshes = new ArrayList<>();

    /**
     * The list page that is open now; it is reloaded by refresh().
     */
    private WebRefresh webRefresh;

    public void addWebRefresh(WebRefresh refresh) {
        // Duplicates are not checked and entries are never removed, so adding the same callback
        // twice makes it run twice per broadcast.
        webRefreshes.add(refresh);
    }

    public void setWebRefresh(WebRefresh webRefresh) {
        // Replaces the previous current callback; setting null makes refresh() do nothing.
        this.webRefresh = webRefresh;
    }

    // 刷新当前列表页
    public void refresh() {
        if (webRefresh != null) {
            webRefresh.onRefresh();
        }
    }

    // 重新加载各页面数据
    public void reset() {
        // Callbacks run in registration order on the calling thread.
        for (WebRefresh refresh : webRefreshes) {
            refresh.refreshData();
        }
    }

    // 刷新头像
    public void refreshHeadImage() {
        for (WebRefresh refresh : webRefreshes) {
            refresh.refreshAvatar();
        }
    }

    // 刷新用户信息
    public void refreshUserInfo() {
        for (WebRefresh refresh : webRefreshes) {
            refresh.refresh();
        }
    }
}
