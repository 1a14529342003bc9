/*
 * Supplies a LinearLayout root for the ViewBinding interface, returned directly by getRoot to any
 * caller.
 */
package com.xuexiang.templateproject.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogQRShareBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
