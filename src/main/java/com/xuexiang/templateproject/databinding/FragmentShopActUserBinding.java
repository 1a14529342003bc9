/*
 * Binds R.layout.fragment_shop_act_user, whose LinearLayout root must contain a LinearLayout
 * (sauLayout) and a SmartRefreshLayout (sauRefresh). inflate builds the tree and delegates to
 * bind, which resolves both children by id in that order. Callers then reach both children through
 * the public final fields.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.templateproject.R;

public final class FragmentShopActUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sauLayout;

  @NonNull
  public final SmartRefreshLayout sauRefresh;

  private FragmentShopActUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sauLayout, @NonNull SmartRefreshLayout sauRefresh) {
    this.rootView = rootView;
    this.sauLayout = sauLayout;
    this.sauRefresh = sauRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopActUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root receives matching layout params. Attaching
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop_act_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopActUserBinding bind(@NonNull View rootView) {
    int id;
    // sau_layout is checked before sau_refresh. If both are absent, the exception names
    // sau_layout, because the first break stops the search and leaves id at that value.
    missingId: {
      id = R.id.sau_layout;
      LinearLayout sauLayout = ViewBindings.findChildViewById(rootView, id);
      if (sauLayout == null) {
        break missingId;
      }

      id = R.id.sau_refresh;
      SmartRefreshLayout sauRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sauRefresh == null) {
        break missingId;
      }

      return new FragmentShopActUserBinding((LinearLayout) rootView, sauLayout, sauRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
