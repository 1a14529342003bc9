/*
 * Wraps a FrameLayout root passed to the public constructor and returns it from getRoot, with no
 * child views and no inflate or bind factory.
 */
package com.xuexiang.templateproject.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAgentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ActivityAgentWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
