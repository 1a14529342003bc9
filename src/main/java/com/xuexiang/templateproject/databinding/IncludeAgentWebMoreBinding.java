/*
 * Binds a PercentRelativeLayout root to five LinearLayout children and one PercentLinearLayout
 * child, all found by id. bind checks them one at a time in field order. It throws a
 * NullPointerException naming the first id not found. Otherwise it passes all six views to the
 * private constructor. The fields are final, so a binding refers to the views that were present
 * when bind ran.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class IncludeAgentWebMoreBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout closeWeb;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final PercentLinearLayout viewLayout;

  @NonNull
  public final LinearLayout web;

  private IncludeAgentWebMoreBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout closeWeb, @NonNull LinearLayout copy, @NonNull LinearLayout refresh,
      @NonNull LinearLayout share, @NonNull PercentLinearLayout viewLayout,
      @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.closeWeb = closeWeb;
    this.copy = copy;
    this.refresh = refresh;
    this.share = share;
    this.viewLayout = viewLayout;
    this.web = web;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAgentWebMoreBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.closeWeb;
      LinearLayout closeWeb = ViewBindings.findChildViewById(rootView, id);
      if (closeWeb == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view;
      // viewLayout comes from the id view and must be a PercentLinearLayout. The assignment casts
      // the generic result, so a different widget under this id fails here with
      // ClassCastException.
      PercentLinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayout web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires the layout's top view to
      // be a PercentRelativeLayout.
      return new IncludeAgentWebMoreBinding((PercentRelativeLayout) rootView, closeWeb, copy,
          refresh, share, viewLayout, web);
    }
    // Example: if closeWeb, copy and refresh are present but share is missing, id is R.id.share
    // when the block breaks. The message names share, and view and web go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
