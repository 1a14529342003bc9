/*
 * XPageActivity base with a typed binding field. A subclass overrides inflateBinding to get a
 * layout; the default returns null. initStatusBarStyle is a hook that does nothing by default, and
 * isSupportSlideBack returns true unless overridden.
 */
package com.selsaria.project.core;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageActivity;

/**
 * 基础Activity：由 inflateBinding 提供布局，页面(Fragment)通过 openPage / openNewPage 打开
 */
public class BaseActivity<T extends ViewBinding> extends XPageActivity {

    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass can style the window before the superclass
        // sets it up.
        initStatusBarStyle();
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        // An activity without a binding only hosts pages.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    protected T inflateBinding(LayoutInflater inflater) {
        return null;
    }

    protected void initStatusBarStyle() {
    }

    protected boolean isSupportSlideBack() {
        return true;
    }
}
