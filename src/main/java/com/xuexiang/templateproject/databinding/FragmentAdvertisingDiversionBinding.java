/*
 * Holds the views of the advertising diversion layout: four buttons, a LinearLayout, a
 * SmartRefreshLayout and the binding of an included details section. inflate creates the layout
 * unattached, optionally adds it to the parent and calls bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all seven are present; the first absent id is
 * reported in a NullPointerException.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.templateproject.R;

public final class FragmentAdvertisingDiversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.ad_act_tran.
   */
  @NonNull
  public final Button actTransfer;

  /**
   * Bound from R.id.ad_div_layout.
   */
  @NonNull
  public final LinearLayout divisionLayout;

  /**
   * Binding of the layout included at R.id.adve_dive_details, created in bind from that include's
   * root view.
   */
  @NonNull
  public final IncludeAdvertisingDiversionBinding diversionDetails;

  /**
   * Bound from R.id.refresh, the one id here with no prefix.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * startButton, rechargeButton and withdrawalButton come from start_div_bu, start_div_recharge
   * and start_div_withdrawal; all three are Buttons, so the constructor cannot catch them being
   * passed in the wrong order.
   */
  @NonNull
  public final Button startButton;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final Button withdrawalButton;

  private FragmentAdvertisingDiversionBinding(@NonNull LinearLayout root,
      @NonNull Button actTransfer, @NonNull LinearLayout divisionLayout,
      @NonNull IncludeAdvertisingDiversionBinding diversionDetails,
      @NonNull SmartRefreshLayout refresh, @NonNull Button startButton,
      @NonNull Button rechargeButton, @NonNull Button withdrawalButton) {
    this.root = root;
    this.actTransfer = actTransfer;
    this.divisionLayout = divisionLayout;
    this.diversionDetails = diversionDetails;
    this.refresh = refresh;
    this.startButton = startButton;
    this.rechargeButton = rechargeButton;
    this.withdrawalButton = withdrawalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdvertisingDiversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; with attachToParent true, a null
    // parent makes the addView below throw.
    View root = inflater.inflate(R.layout.fragment_advertising_diversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisingDiversionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ad_act_tran;
      Button actTransfer = ViewBindings.findChildViewById(rootView, id);
      if (actTransfer == null) {
        break missingId;
      }

      id = R.id.ad_div_layout;
      LinearLayout divisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (divisionLayout == null) {
        break missingId;
      }

      id = R.id.adve_dive_details;
      // Found as a plain View, since only its presence is checked before it is wrapped in
      // IncludeAdvertisingDiversionBinding.
      View diversionDetails = ViewBindings.findChildViewById(rootView, id);
      if (diversionDetails == null) {
        break missingId;
      }
      IncludeAdvertisingDiversionBinding binding_diversionDetails = IncludeAdvertisingDiversionBinding.bind(diversionDetails);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.start_div_bu;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_div_recharge;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.start_div_withdrawal;
      Button withdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; the wrapped include binding, not its
      // view, fills the diversionDetails slot.
      return new FragmentAdvertisingDiversionBinding((LinearLayout) rootView, actTransfer,
          divisionLayout, binding_diversionDetails, refresh, startButton, rechargeButton,
          withdrawalButton);
    }
    // For example, if start_div_recharge is absent, every earlier lookup has succeeded,
    // start_div_withdrawal is never checked, and the message names start_div_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
