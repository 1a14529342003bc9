/*
 * Binds a LinearLayout root to twelve required children: eight numbered ImageViews, a
 * LinearLayout, an ExoPlayer PlayerView and two more ImageViews. bind finds each by id in that
 * order. At the first one absent, it throws a NullPointerException naming it. Otherwise it hands
 * all twelve to the private constructor. Every field is final and non-null once bind returns, so
 * callers can use the views without null checks.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.xuexiang.templateproject.R;

public final class IncludeStartDiversionMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adtMap1 to adtMap8 are eight separate fields, one per id from adt_map1 to adt_map8. There is
   * no array, so code that acts on all of them must name each field.
   */
  @NonNull
  public final ImageView adtMap1;

  @NonNull
  public final ImageView adtMap2;

  @NonNull
  public final ImageView adtMap3;

  @NonNull
  public final ImageView adtMap4;

  @NonNull
  public final ImageView adtMap5;

  @NonNull
  public final ImageView adtMap6;

  @NonNull
  public final ImageView adtMap7;

  @NonNull
  public final ImageView adtMap8;

  @NonNull
  public final LinearLayout adtPhysicalLayout;

  /**
   * Typed as the ExoPlayer PlayerView, so the view under adt_video must be that class or a
   * subclass.
   */
  @NonNull
  public final PlayerView adtVideo;

  @NonNull
  public final ImageView openAdtMapImg;

  @NonNull
  public final ImageView openAdtMapVideo;

  private IncludeStartDiversionMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adtMap1, @NonNull ImageView adtMap2, @NonNull ImageView adtMap3,
      @NonNull ImageView adtMap4, @NonNull ImageView adtMap5, @NonNull ImageView adtMap6,
      @NonNull ImageView adtMap7, @NonNull ImageView adtMap8,
      @NonNull LinearLayout adtPhysicalLayout, @NonNull PlayerView adtVideo,
      @NonNull ImageView openAdtMapImg, @NonNull ImageView openAdtMapVideo) {
    this.rootView = rootView;
    this.adtMap1 = adtMap1;
    this.adtMap2 = adtMap2;
    this.adtMap3 = adtMap3;
    this.adtMap4 = adtMap4;
    this.adtMap5 = adtMap5;
    this.adtMap6 = adtMap6;
    this.adtMap7 = adtMap7;
    this.adtMap8 = adtMap8;
    this.adtPhysicalLayout = adtPhysicalLayout;
    this.adtVideo = adtVideo;
    this.openAdtMapImg = openAdtMapImg;
    this.openAdtMapVideo = openAdtMapVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStartDiversionMapBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be named below.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to the missing child.
    missingId: {
      id = R.id.adt_map1;
      ImageView adtMap1 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap1 == null) {
        break missingId;
      }

      id = R.id.adt_map2;
      ImageView adtMap2 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap2 == null) {
        break missingId;
      }

      id = R.id.adt_map3;
      ImageView adtMap3 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap3 == null) {
        break missingId;
      }

      id = R.id.adt_map4;
      ImageView adtMap4 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap4 == null) {
        break missingId;
      }

      id = R.id.adt_map5;
      ImageView adtMap5 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap5 == null) {
        break missingId;
      }

      id = R.id.adt_map6;
      ImageView adtMap6 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap6 == null) {
        break missingId;
      }

      id = R.id.adt_map7;
      ImageView adtMap7 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap7 == null) {
        break missingId;
      }

      id = R.id.adt_map8;
      ImageView adtMap8 = ViewBindings.findChildViewById(rootView, id);
      if (adtMap8 == null) {
        break missingId;
      }

      id = R.id.adt_physical_layout;
      LinearLayout adtPhysicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (adtPhysicalLayout == null) {
        break missingId;
      }

      id = R.id.adt_video;
      // The assignment casts the generic result to PlayerView. Any other widget under this id
      // fails with ClassCastException rather than with the missing-view exception.
      PlayerView adtVideo = ViewBindings.findChildViewById(rootView, id);
      if (adtVideo == null) {
        break missingId;
      }

      id = R.id.open_adt_map_img;
      ImageView openAdtMapImg = ViewBindings.findChildViewById(rootView, id);
      if (openAdtMapImg == null) {
        break missingId;
      }

      id = R.id.open_adt_map_video;
      ImageView openAdtMapVideo = ViewBindings.findChildViewById(rootView, id);
      if (openAdtMapVideo == null) {
        break missingId;
      }

      // Ten of the twelve arguments are ImageView, so a swap among the adtMap fields,
      // openAdtMapImg or openAdtMapVideo would still compile. The order must match the
      // constructor's parameters.
      return new IncludeStartDiversionMapBinding((LinearLayout) rootView, adtMap1, adtMap2, adtMap3,
          adtMap4, adtMap5, adtMap6, adtMap7, adtMap8, adtPhysicalLayout, adtVideo, openAdtMapImg,
          openAdtMapVideo);
    }
    // Example: if adt_map1 to adt_map8 are present and adt_physical_layout is absent, id holds
    // R.id.adt_physical_layout, so the message names it. The video and the two open views are then
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
