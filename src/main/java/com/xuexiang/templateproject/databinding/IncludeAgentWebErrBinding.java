/*
 * Binds a RelativeLayout root to a required Button and LinearLayout child. bind looks them up in
 * order and throws a NullPointerException naming the first one absent. Otherwise it builds the
 * binding, whose getRoot returns that same root.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

public final class IncludeAgentWebErrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button reload;

  @NonNull
  public final LinearLayout viewLayout;

  private IncludeAgentWebErrBinding(@NonNull RelativeLayout rootView, @NonNull Button reload,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.reload = reload;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAgentWebErrBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.reload;
      Button reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // The field viewLayout is filled from the id view. A search for this child in the layout
      // must use that id.
      id = R.id.view;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new IncludeAgentWebErrBinding((RelativeLayout) rootView, reload, viewLayout);
    }
    // id is R.id.reload or R.id.view, whichever lookup failed first. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
