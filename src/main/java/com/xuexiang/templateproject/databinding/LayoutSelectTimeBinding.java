/*
 * Wraps the time selection layout's root as a PercentLinearLayout and exposes only that root
 * through getRoot, with no child view fields.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * layout_select_time.xml binding类
 */
public final class LayoutSelectTimeBinding implements ViewBinding {
    @NonNull
    private PercentLinearLayout rootView;

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        return rootView;
    }

}
