/*
 * Binds the activity_up_produce layout: a PercentLinearLayout root with an imageList container,
 * two image views and an included layout. inflate builds the view tree and hands it to bind. bind
 * looks up the four children in order and returns a binding holding them, with the include wrapped
 * in its own binding. If a child is absent, it throws naming the first missing id.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ActivityUpProduceBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final LinearLayout imageList;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView pageImage;

  /**
   * Holds the binding made from the view with id upProduce, not the view itself.
   */
  @NonNull
  public final IncludeUpProduceBinding upProduceInclude;

  private ActivityUpProduceBinding(@NonNull PercentLinearLayout rootView,
      @NonNull LinearLayout imageList, @NonNull ImageView logoImage, @NonNull ImageView pageImage,
      @NonNull IncludeUpProduceBinding upProduceInclude) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.logoImage = logoImage;
    this.pageImage = pageImage;
    this.upProduceInclude = upProduceInclude;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpProduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the view when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_up_produce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpProduceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checks run imageList, logoImage, pageImage, upProduce. If logoImage and upProduce are both
      // missing, logoImage is reported.
      LinearLayout imageList = ViewBindings.findChildViewById(rootView, R.id.imageList);
      if (imageList == null) {
        id = R.id.imageList;
        break missingId;
      }

      ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
      if (logoImage == null) {
        id = R.id.logoImage;
        break missingId;
      }

      ImageView pageImage = ViewBindings.findChildViewById(rootView, R.id.pageImage);
      if (pageImage == null) {
        id = R.id.pageImage;
        break missingId;
      }

      View upProduce = ViewBindings.findChildViewById(rootView, R.id.upProduce);
      if (upProduce == null) {
        id = R.id.upProduce;
        break missingId;
      }
      // The include is wrapped only after the three plain children were found, so it is the last
      // step before construction.
      IncludeUpProduceBinding binding_upProduce = IncludeUpProduceBinding.bind(upProduce);

      // The cast requires the root to be a PercentLinearLayout, or ClassCastException is thrown.
      return new ActivityUpProduceBinding((PercentLinearLayout) rootView, imageList, logoImage,
          pageImage, binding_upProduce);
    }
    // Reached only through break, with id set to the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
