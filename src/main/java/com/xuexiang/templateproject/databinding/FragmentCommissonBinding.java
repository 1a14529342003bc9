/*
 * Binds the fragment_commisson layout, whose LinearLayout root must contain a LinearLayout with id
 * commiLayout and a SmartRefreshLayout with id refresh. inflate inflates the tree detached,
 * optionally adds it to the parent, and passes it to bind. bind returns both views as fields or
 * throws naming the first missing id.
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

public final class FragmentCommissonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commiLayout;

  /**
   * Typed as SmartRefreshLayout. A view with id refresh of another type makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentCommissonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commiLayout, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.commiLayout = commiLayout;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // commiLayout is checked before refresh, so it is the one reported if both are missing.
      LinearLayout commiLayout = ViewBindings.findChildViewById(rootView, R.id.commiLayout);
      if (commiLayout == null) {
        id = R.id.commiLayout;
        break missingId;
      }
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new FragmentCommissonBinding((LinearLayout) rootView, commiLayout, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
