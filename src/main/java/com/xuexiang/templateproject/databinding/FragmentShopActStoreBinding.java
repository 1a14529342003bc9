/*
 * Binds R.layout.fragment_shop_act_store, whose LinearLayout root must contain a LinearLayout
 * (sasLayout) and a SmartRefreshLayout (sasRefresh). inflate creates the tree and hands it to
 * bind. bind looks up both children by id and builds the holder through the private constructor.
 * If either child is absent, bind throws a NullPointerException naming that view's id.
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

public final class FragmentShopActStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sasLayout;

  @NonNull
  public final SmartRefreshLayout sasRefresh;

  private FragmentShopActStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sasLayout, @NonNull SmartRefreshLayout sasRefresh) {
    this.rootView = rootView;
    this.sasLayout = sasLayout;
    this.sasRefresh = sasRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopActStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_shop_act_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopActStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a missing view breaks out carrying its own id. For
    // example, an absent sas_refresh is reported by a resource name of the form
    // package:id/sas_refresh in the exception message.
    missingId: {
      id = R.id.sas_layout;
      LinearLayout sasLayout = ViewBindings.findChildViewById(rootView, id);
      if (sasLayout == null) {
        break missingId;
      }

      id = R.id.sas_refresh;
      SmartRefreshLayout sasRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sasRefresh == null) {
        break missingId;
      }

      return new FragmentShopActStoreBinding((LinearLayout) rootView, sasLayout, sasRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
