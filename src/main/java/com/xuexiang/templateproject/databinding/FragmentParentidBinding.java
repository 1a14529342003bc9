/*
 * Binds the parentid fragment layout and exposes a list container and a refresh layout found by ID
 * under a root LinearLayout. inflate creates the tree and calls bind, which either returns a
 * binding with both views set or throws naming the first missing ID.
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

public final class FragmentParentidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout parentidListview;

  @NonNull
  public final SmartRefreshLayout refreshOrder;

  private FragmentParentidBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout parentidListview, @NonNull SmartRefreshLayout refreshOrder) {
    this.rootLayout = rootLayout;
    this.parentidListview = parentidListview;
    this.refreshOrder = refreshOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentParentidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root; attachment, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_parentid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parentid_listview;
      LinearLayout parentidListview = ViewBindings.findChildViewById(rootView, id);
      if (parentidListview == null) {
        break missingId;
      }

      // Checked second, so it is reported as missing only when the list container was found.
      id = R.id.refreshOrder;
      SmartRefreshLayout refreshOrder = ViewBindings.findChildViewById(rootView, id);
      if (refreshOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentParentidBinding((LinearLayout) rootView, parentidListview, refreshOrder);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
