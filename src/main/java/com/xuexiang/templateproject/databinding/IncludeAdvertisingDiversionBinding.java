/*
 * Binds a LinearLayout root to six required TextView children found by resource id. bind looks
 * them up one at a time in a fixed order. At the first child it cannot find, it leaves the
 * labelled block and throws. Otherwise it passes all six views to the private constructor. getRoot
 * then returns the same root view that was passed to bind.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls. So each
 * instance holds the non-null views found under one root.
 */
public final class IncludeAdvertisingDiversionBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return the narrower type. The cast in bind fails with
   * ClassCastException if the root is another kind of view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accumulatedWithdrawalAmount;

  @NonNull
  public final TextView activityAmount;

  @NonNull
  public final TextView advertRemainingAmount;

  @NonNull
  public final TextView nowRechargeAmount;

  @NonNull
  public final TextView totalActiveExposures;

  @NonNull
  public final TextView totalActiveVerification;

  private IncludeAdvertisingDiversionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accumulatedWithdrawalAmount, @NonNull TextView activityAmount,
      @NonNull TextView advertRemainingAmount, @NonNull TextView nowRechargeAmount,
      @NonNull TextView totalActiveExposures, @NonNull TextView totalActiveVerification) {
    this.rootView = rootView;
    this.accumulatedWithdrawalAmount = accumulatedWithdrawalAmount;
    this.activityAmount = activityAmount;
    this.advertRemainingAmount = advertRemainingAmount;
    this.nowRechargeAmount = nowRechargeAmount;
    this.totalActiveExposures = totalActiveExposures;
    this.totalActiveVerification = totalActiveVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdvertisingDiversionBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be named below.
    int id;
    // The labelled block lets every failed lookup jump to the same error path with one break.
    // Control leaves the block normally only by that break, because the block ends in a return.
    missingId: {
      id = R.id.accumulated_withdrawal_amount;
      // findChildViewById searches the views under rootView and returns null when none of them
      // carries the id.
      TextView accumulatedWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.activity_amount;
      TextView activityAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityAmount == null) {
        break missingId;
      }

      id = R.id.advert_remaining_amount;
      TextView advertRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (advertRemainingAmount == null) {
        break missingId;
      }

      id = R.id.now_recharge_amount;
      TextView nowRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (nowRechargeAmount == null) {
        break missingId;
      }

      id = R.id.total_active_exposures;
      TextView totalActiveExposures = ViewBindings.findChildViewById(rootView, id);
      if (totalActiveExposures == null) {
        break missingId;
      }

      id = R.id.total_active_verification;
      TextView totalActiveVerification = ViewBindings.findChildViewById(rootView, id);
      if (totalActiveVerification == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The argument order must match the
      // constructor's parameters, because every child is a TextView and a swap would still
      // compile.
      return new IncludeAdvertisingDiversionBinding((LinearLayout) rootView,
          accumulatedWithdrawalAmount, activityAmount, advertRemainingAmount, nowRechargeAmount,
          totalActiveExposures, totalActiveVerification);
    }
    // Example: if the first four lookups succeed and total_active_exposures is absent, id still
    // holds R.id.total_active_exposures, so the message names that entry. Later ids are never
    // checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
