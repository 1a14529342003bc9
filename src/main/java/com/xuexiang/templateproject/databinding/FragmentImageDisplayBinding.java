/*
 * Binds a single-image display layout. inflate builds it from R.layout.fragment_image_display and
 * passes the root to bind. bind finds the one zoomable image view and throws if it is absent.
 * Callers load images through imageDisplay and attach the root with getRoot.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragmentImageDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageViewTouch from the imagezoom library, so zoom and pan come from that widget rather
   * than from a plain ImageView.
   */
  @NonNull
  public final ImageViewTouch imageDisplay;

  private FragmentImageDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewTouch imageDisplay) {
    this.rootView = rootView;
    this.imageDisplay = imageDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, which receives
    // false.
    View root = inflater.inflate(R.layout.fragment_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure reported below always names R.id.imageDisplay.
      id = R.id.imageDisplay;
      ImageViewTouch imageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imageDisplay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentImageDisplayBinding((LinearLayout) rootView, imageDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
