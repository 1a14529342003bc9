/*
 * View binding that exposes only a PercentLinearLayout root through getRoot, holding no child view
 * fields or bind factory.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentLinearLayout;

public final class LayoutGiveRedInfoBinding implements ViewBinding {
  @NonNull
  private PercentLinearLayout rootView;

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }
}
