/*
 * Exposes a LinearLayout as the root view through getRoot, as ViewBinding requires. It holds no
 * child views.
 */
package com.xuexiang.templateproject.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
