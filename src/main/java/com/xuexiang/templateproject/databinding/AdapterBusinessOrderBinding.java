/*
 * Keeps a PercentRelativeLayout root that getRoot returns. The class exposes no child views and no
 * inflate or bind factory.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentRelativeLayout;

public final class AdapterBusinessOrderBinding implements ViewBinding {
  @NonNull
  private PercentRelativeLayout rootView;

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }
}
