/*
 * Base callback with four empty hooks, so a subclass overrides only the ones it needs.
 */
package com.selsaria.project.utils.refresh;

/**
 * 页面刷新回调，页面只重写自己需要的方法
 */
public class WebRefresh {

    public void refresh() {
    }

    public void refreshAvatar() {
    }

    public void refreshData() {
    }

    public void onRefresh() {
    }
}
