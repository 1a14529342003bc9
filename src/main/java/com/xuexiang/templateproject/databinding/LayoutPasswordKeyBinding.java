/*
 * Wraps the password keypad's root as a PercentRelativeLayout and exposes only that root through
 * getRoot, with no child view fields.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * layout_password_key.xml binding类
 * 自定义密码键盘类
 */
public final class LayoutPasswordKeyBinding implements ViewBinding {
    @NonNull
    private PercentRelativeLayout rootView;

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        // Returns the stored field as it is.
        return rootView;
    }
}
