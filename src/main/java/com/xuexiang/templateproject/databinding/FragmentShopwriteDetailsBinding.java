/*
 * Wraps R.layout.fragment_shopwrite_details, whose LinearLayout root must contain a LinearLayout
 * with id shopWriteList. inflate creates the tree and defers to bind. bind checks the single child
 * and returns the holder, or throws NullPointerException naming the id when that child is absent.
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

import com.xuexiang.templateproject.R;

public final class FragmentShopwriteDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shopWriteList;

  private FragmentShopwriteDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shopWriteList) {
    this.rootView = rootView;
    this.shopWriteList = shopWriteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopwriteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.fragment_shopwrite_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopwriteDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopWriteList;
      LinearLayout shopWriteList = ViewBindings.findChildViewById(rootView, id);
      if (shopWriteList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new FragmentShopwriteDetailsBinding((LinearLayout) rootView, shopWriteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
