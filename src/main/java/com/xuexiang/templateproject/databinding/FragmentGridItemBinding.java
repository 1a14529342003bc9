/*
 * Binds a grid item layout that exposes no child views, so the binding only carries its
 * LinearLayout root for getRoot.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.templateproject.R;

public final class FragmentGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGridItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridItemBinding bind(@NonNull View rootView) {
    // There are no ids to resolve, so the only check is on the root itself, and null throws with
    // the message rootView instead of the missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds for any LinearLayout root; a root of another class throws ClassCastException.
    return new FragmentGridItemBinding((LinearLayout) rootView);
  }
}
