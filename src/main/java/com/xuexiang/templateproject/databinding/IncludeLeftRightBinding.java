/*
 * Binds a PercentLinearLayout root to two required TextView children. bind looks up the left one,
 * then the right one. It throws a NullPointerException naming the first id not found, and
 * otherwise returns a binding that holds both views.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class IncludeLeftRightBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private IncludeLeftRightBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLeftRightBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // The fields leftText and rightText are filled from the ids leftString and rightString. A
      // search for these views in the layout must use the id names.
      id = R.id.leftString;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightString;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Both arguments are TextView, so swapping them would compile. leftText must come first to
      // match the constructor.
      return new IncludeLeftRightBinding((PercentLinearLayout) rootView, leftText, rightText);
    }
    // Example: if leftString is missing, rightString is never looked up, and only leftString
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
