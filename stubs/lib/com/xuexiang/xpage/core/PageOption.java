package com.xuexiang.xpage.core;

import android.os.Bundle;

import com.xuexiang.xpage.base.XPageFragment;

/**
 * Stand-in for XPage's PageOption (not served here): u(page) = to, q/j = putString/putBoolean,
 * i(fragment) = open the page with those arguments from the fragment.
 */
public class PageOption {

    private final Class<?> page;

    private final Bundle args = new Bundle();

    private PageOption(Class<?> page) {
        this.page = page;
    }

    public static PageOption u(Class<?> page) {
        return new PageOption(page);
    }

    public PageOption q(String key, String value) {
        args.putString(key, value);
        return this;
    }

    public PageOption j(String key, boolean value) {
        args.putBoolean(key, value);
        return this;
    }

    public void i(XPageFragment fragment) {
        fragment.openPage(page, args);
    }
}
