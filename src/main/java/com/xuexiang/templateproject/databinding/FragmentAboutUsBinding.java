/*
 * Binds the about-us layout, whose root is a PercentLinearLayout, to a holder exposing its single
 * required child, a PercentRelativeLayout found by the callPhone id. inflate creates the view
 * unattached, optionally adds it to the parent, and delegates to bind, which throws a
 * NullPointerException naming the id if that child is absent.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout root;

  @NonNull
  public final PercentRelativeLayout callPhone;

  private FragmentAboutUsBinding(@NonNull PercentLinearLayout root,
      @NonNull PercentRelativeLayout callPhone) {
    this.root = root;
    this.callPhone = callPhone;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; when
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.callPhone;
      PercentRelativeLayout callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      // rootView must be a PercentLinearLayout or this cast throws ClassCastException.
      return new FragmentAboutUsBinding((PercentLinearLayout) rootView, callPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
