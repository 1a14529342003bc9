/*
 * Binds the activity_image layout: a cancel button, an image and a submit button under a
 * PercentRelativeLayout root. inflate builds the view tree from the layout resource and passes it
 * to bind. bind looks up the three children in a fixed order. It either returns a binding that
 * holds all of them or throws naming the first one that is absent.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button submitButton;

  private ActivityImageBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView image, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.image = image;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. addView attaches the view only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Field names differ from the ids: cancelButton comes from id cancel and submitButton from
      // id submit. Checks run cancel, image, submit, so if both cancel and submit are missing,
      // only cancel is reported.
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancelButton == null) {
        id = R.id.cancel;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submitButton == null) {
        id = R.id.submit;
        break missingId;
      }

      // The root must be a PercentRelativeLayout, or this cast throws ClassCastException.
      return new ActivityImageBinding((PercentRelativeLayout) rootView, cancelButton, image,
          submitButton);
    }
    // Reached only through break, with id holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
