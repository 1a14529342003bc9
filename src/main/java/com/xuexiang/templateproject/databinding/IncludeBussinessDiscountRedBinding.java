/*
 * Wraps a PercentLinearLayout that has no required children. bind only checks for null and casts,
 * and the same view becomes both the root and contentLayout.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.Objects;

public final class IncludeBussinessDiscountRedBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout contentLayout;

  private IncludeBussinessDiscountRedBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBussinessDiscountRedBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    PercentLinearLayout contentLayout = (PercentLinearLayout) rootView;
    // The same object is passed twice, so getRoot() and contentLayout return one instance.
    return new IncludeBussinessDiscountRedBinding(contentLayout, contentLayout);
  }
}
