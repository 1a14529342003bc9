/*
 * Binds a layout whose LinearLayout root holds three TextViews, three LinearLayout containers and
 * six ImageViews numbered 1 to 6. The class offers only bind, so the holder is created from a view
 * that already exists rather than inflated here. bind resolves all twelve children by id and
 * builds the holder through the private constructor. It throws NullPointerException naming the
 * first id it cannot find.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

public final class IncludeAdDetailsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adtCoupon;

  @NonNull
  public final LinearLayout adtDiscountLayout;

  /**
   * adtImg1 through adtImg6 are separate fields, not an array, so code that treats them as a
   * sequence must list each one. All six are required, so the layout needs every one of these ids.
   */
  @NonNull
  public final ImageView adtImg1;

  @NonNull
  public final ImageView adtImg2;

  @NonNull
  public final ImageView adtImg3;

  @NonNull
  public final ImageView adtImg4;

  @NonNull
  public final ImageView adtImg5;

  @NonNull
  public final ImageView adtImg6;

  @NonNull
  public final TextView adtPhysical;

  @NonNull
  public final LinearLayout adtPhysicalLayout;

  @NonNull
  public final TextView adtRed;

  @NonNull
  public final LinearLayout adtRedLayout;

  /**
   * Parameters are positional, and many share a type: six ImageViews, three TextViews and three
   * LinearLayouts. bind must pass them in exactly this order, or fields end up pointing at the
   * wrong views.
   */
  private IncludeAdDetailsTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView adtCoupon,
      @NonNull LinearLayout adtDiscountLayout, @NonNull ImageView adtImg1,
      @NonNull ImageView adtImg2, @NonNull ImageView adtImg3, @NonNull ImageView adtImg4,
      @NonNull ImageView adtImg5, @NonNull ImageView adtImg6, @NonNull TextView adtPhysical,
      @NonNull LinearLayout adtPhysicalLayout, @NonNull TextView adtRed,
      @NonNull LinearLayout adtRedLayout) {
    this.rootView = rootView;
    this.adtCoupon = adtCoupon;
    this.adtDiscountLayout = adtDiscountLayout;
    this.adtImg1 = adtImg1;
    this.adtImg2 = adtImg2;
    this.adtImg3 = adtImg3;
    this.adtImg4 = adtImg4;
    this.adtImg5 = adtImg5;
    this.adtImg6 = adtImg6;
    this.adtPhysical = adtPhysical;
    this.adtPhysicalLayout = adtPhysicalLayout;
    this.adtRed = adtRed;
    this.adtRedLayout = adtRedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdDetailsTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. For example, if adt_img4 is absent, the break leaves
    // id at R.id.adt_img4, and images 5 and 6 and the remaining views are never searched.
    missingId: {
      id = R.id.adt_coupon;
      TextView adtCoupon = ViewBindings.findChildViewById(rootView, id);
      if (adtCoupon == null) {
        break missingId;
      }

      id = R.id.adt_discount_layout;
      LinearLayout adtDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (adtDiscountLayout == null) {
        break missingId;
      }

      id = R.id.adt_img1;
      ImageView adtImg1 = ViewBindings.findChildViewById(rootView, id);
      if (adtImg1 == null) {
        break missingId;
      }

      id = R.id.adt_img2;
      ImageView adtImg2 = ViewBindings.findChildViewById(rootView, id);
      if (adtImg2 == null) {
        break missingId;
      }

      id = R.id.adt_img3;
      ImageView adtImg3 = ViewBindings.findChildViewById(rootView, id);
      if (adtImg3 == null) {
        break missingId;
      }

      id = R.id.adt_img4;
      ImageView adtImg4 = ViewBindings.findChildViewById(rootView, id);
      if (adtImg4 == null) {
        break missingId;
      }

      id = R.id.adt_img5;
      ImageView adtImg5 = ViewBindings.findChildViewById(rootView, id);
      if (adtImg5 == null) {
        break missingId;
      }

      id = R.id.adt_img6;
      ImageView adtImg6 = ViewBindings.findChildViewById(rootView, id);
      if (adtImg6 == null) {
        break missingId;
      }

      id = R.id.adt_physical;
      TextView adtPhysical = ViewBindings.findChildViewById(rootView, id);
      if (adtPhysical == null) {
        break missingId;
      }

      id = R.id.adt_physical_layout;
      LinearLayout adtPhysicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (adtPhysicalLayout == null) {
        break missingId;
      }

      id = R.id.adt_red;
      TextView adtRed = ViewBindings.findChildViewById(rootView, id);
      if (adtRed == null) {
        break missingId;
      }

      id = R.id.adt_red_layout;
      LinearLayout adtRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (adtRedLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // when all twelve children are present.
      return new IncludeAdDetailsTypeBinding((LinearLayout) rootView, adtCoupon,
          adtDiscountLayout, adtImg1, adtImg2, adtImg3, adtImg4, adtImg5, adtImg6, adtPhysical,
          adtPhysicalLayout, adtRed, adtRedLayout);
    }
    // The numeric id becomes a readable resource name, of the form package:id/adt_img4, before the
    // NullPointerException is thrown, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
