/*
 * Wraps the news_red_all root as a PercentRelativeLayout and exposes only that root through
 * getRoot, with no child view fields.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * news_red_all.xml binding类
 */
public final class NewsRedAllBinding implements ViewBinding {
    @NonNull
    private PercentRelativeLayout rootView;

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }
}
