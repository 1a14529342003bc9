/*
 * Holds a SmartRefreshLayout field and returns it from getRoot as this binding's root view.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPulldownWebBinding implements ViewBinding {
  @NonNull
  private SmartRefreshLayout rootLayout;

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }
}
