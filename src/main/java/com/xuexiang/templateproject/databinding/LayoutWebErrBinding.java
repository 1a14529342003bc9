/*
 * Wraps the web error layout's root as a PercentLinearLayout and exposes only that root through
 * getRoot, with no child view fields.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * layout_web_err.xml binding类
 */
public final class LayoutWebErrBinding implements ViewBinding {
    @NonNull
    private PercentLinearLayout rootView;

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        return rootView;
    }
}
