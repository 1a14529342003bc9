/*
 * Keeps an XUIFrameLayout root and returns it from getRoot, with no child fields or inflate and
 * bind methods.
 */
package com.xuexiang.templateproject.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class AdapterNewsCardViewListItemBinding implements ViewBinding {
  @NonNull
  private XUIFrameLayout rootView;

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }
}
