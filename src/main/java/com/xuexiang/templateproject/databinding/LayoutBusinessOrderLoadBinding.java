/*
 * View binding that exposes only a PercentRelativeLayout root through getRoot, holding no child
 * view fields, constructor or bind factory.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentRelativeLayout;

public final class LayoutBusinessOrderLoadBinding implements ViewBinding {
  @NonNull
  private PercentRelativeLayout rootView;

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }
}
