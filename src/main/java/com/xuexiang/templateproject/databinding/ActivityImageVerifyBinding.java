/*
 * Binds the activity_image_verify layout, whose only required child is a Captcha view under a
 * LinearLayout root. inflate creates the view tree from the layout resource and passes it to bind.
 * bind returns the binding, or throws a NullPointerException naming the captCha id when that child
 * is absent.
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

import com.luozm.captcha.Captcha;
import com.xuexiang.templateproject.R;

public final class ActivityImageVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Captcha captcha;

  private ActivityImageVerifyBinding(@NonNull LinearLayout rootView, @NonNull Captcha captcha) {
    this.rootView = rootView;
    this.captcha = captcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when requested, so passing attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_image_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // The view id is spelled captCha, with a capital C, while the field is captcha.
      Captcha captcha = ViewBindings.findChildViewById(rootView, R.id.captCha);
      if (captcha == null) {
        id = R.id.captCha;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityImageVerifyBinding((LinearLayout) rootView, captcha);
    }
    // Reached only through break; the message names the captCha resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
