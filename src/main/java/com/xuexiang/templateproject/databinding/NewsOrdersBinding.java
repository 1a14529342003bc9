/*
 * Binds the news_orders layout. bind looks up three TextViews and three LinearLayouts under a
 * PercentRelativeLayout root in a fixed order. Once all six are found, it hands them to the
 * private constructor, and callers then read the resulting fields directly. The first view that
 * cannot be found ends bind with a NullPointerException that names its resource id.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * news_orders.xml binding类
 */
public final class NewsOrdersBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to PercentRelativeLayout.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView parentIdSizeText;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final LinearLayout parentIdSizeLayout;

    @NonNull
    public final TextView redPackText;

    @NonNull
    public final LinearLayout redPackLayout;

    private NewsOrdersBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView balanceText,
            @NonNull TextView parentIdSizeText, @NonNull LinearLayout balanceLayout,
            @NonNull LinearLayout parentIdSizeLayout, @NonNull TextView redPackText,
            @NonNull LinearLayout redPackLayout) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.parentIdSizeText = parentIdSizeText;
        this.balanceLayout = balanceLayout;
        this.parentIdSizeLayout = parentIdSizeLayout;
        this.redPackText = redPackText;
        this.redPackLayout = redPackLayout;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order is Balance, ParentIdSize, balanceLayout, parentIdSizeLayout, redPack,
     * redPackLayout, and each step runs only if the one before it succeeded.
     */
    @NonNull
    public static NewsOrdersBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, which is the missing one when control
        // leaves the labeled block.
        int id;
        missingId: {
            id = R.id.Balance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText != null) {
                id = R.id.ParentIdSize;
                TextView parentIdSizeText = ViewBindings.findChildViewById(rootView, id);
                if (parentIdSizeText != null) {
                    id = R.id.balanceLayout;
                    LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
                    if (balanceLayout != null) {
                        id = R.id.parentIdSizeLayout;
                        LinearLayout parentIdSizeLayout = ViewBindings.findChildViewById(rootView, id);
                        if (parentIdSizeLayout != null) {
                            id = R.id.redPack;
                            TextView redPackText = ViewBindings.findChildViewById(rootView, id);
                            if (redPackText != null) {
                                id = R.id.redPackLayout;
                                LinearLayout redPackLayout = ViewBindings.findChildViewById(rootView, id);
                                if (redPackLayout != null) {
                                    // Requires the root to be a PercentRelativeLayout; otherwise a
                                    // ClassCastException is thrown instead of the missing-view
                                    // exception.
                                    return new NewsOrdersBinding((PercentRelativeLayout) rootView, balanceText,
                                            parentIdSizeText, balanceLayout, parentIdSizeLayout, redPackText,
                                            redPackLayout);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if only R.id.redPack is absent, the five earlier lookups pass and the
        // message names redPack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
