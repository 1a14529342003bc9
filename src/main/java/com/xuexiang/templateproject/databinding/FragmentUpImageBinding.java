/*
 * Declares only a LinearLayout root, returned through getRoot to satisfy ViewBinding, and exposes
 * no child view fields.
 */
package com.xuexiang.templateproject.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentUpImageBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
