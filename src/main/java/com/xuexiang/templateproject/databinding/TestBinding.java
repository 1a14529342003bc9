/*
 * Wraps a LinearLayout root for the test layout, with no child view fields and no lookups.
 */
package com.xuexiang.templateproject.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * test.xml binding类
 */
public final class TestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public, unlike the other bindings, so callers construct it directly with an already inflated
     * root, which getRoot then returns.
     */
    public TestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
