/*
 * Keeps an XUIAlphaLinearLayout root and returns it from getRoot, with no child fields or factory
 * methods.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public final class AdapterCommonGridItemBinding implements ViewBinding {
  @NonNull
  private XUIAlphaLinearLayout rootView;

  @Override
  @NonNull
  public XUIAlphaLinearLayout getRoot() {
    return rootView;
  }
}
