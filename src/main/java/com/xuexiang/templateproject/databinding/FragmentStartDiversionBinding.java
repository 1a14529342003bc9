/*
 * Binds R.layout.fragment_start_diversion, a form whose LinearLayout root holds text views, edit
 * fields, radio buttons and a radio group, a Spinner, a FlowLayout, a button and a nested included
 * layout. inflate creates the tree and delegates to bind. bind resolves all 24 required children
 * by id in a fixed order, wraps the included part in IncludeStartDiversionMapBinding, and passes
 * everything positionally to the private constructor. Callers then reach every control through the
 * public final fields. The first child not found aborts binding with a NullPointerException that
 * names its resource id.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.xuexiang.templateproject.R;

public final class FragmentStartDiversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a View but the nested holder built from the included layout's root. Controls
   * inside that include are reached through this object rather than through this class's own
   * fields.
   */
  @NonNull
  public final IncludeStartDiversionMapBinding diversionMap;

  @NonNull
  public final TextView staDivAccount;

  @NonNull
  public final EditText staDivActExplain;

  @NonNull
  public final Button staDivAddActivity;

  @NonNull
  public final EditText staDivAmount;

  @NonNull
  public final TextView staDivArea;

  @NonNull
  public final TextView staDivCity;

  @NonNull
  public final TextView staDivCountry;

  @NonNull
  public final RadioButton staDivDiscount;

  @NonNull
  public final TextView staDivEndDate;

  @NonNull
  public final TextView staDivExpOfPeo;

  /**
   * The FlowLayout is found by id like the other views, but its children are not bound here. Any
   * views placed inside it must be reached through this reference.
   */
  @NonNull
  public final FlowLayout staDivIndustry;

  @NonNull
  public final RadioButton staDivMatter;

  @NonNull
  public final EditText staDivName;

  @NonNull
  public final TextView staDivNumOfPeo;

  @NonNull
  public final TextView staDivProvince;

  /**
   * The RadioGroup and the three RadioButton fields are each located by their own id. Binding does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup staDivRadioGroup;

  @NonNull
  public final RadioButton staDivRed;

  @NonNull
  public final TextView staDivSeArea;

  @NonNull
  public final TextView staDivSeCity;

  @NonNull
  public final TextView staDivSePro;

  /**
   * The Spinner is stored as found; this class sets no adapter or items on it.
   */
  @NonNull
  public final Spinner staDivSector;

  @NonNull
  public final TextView staDivStaDate;

  @NonNull
  public final LinearLayout staDivTypeLayout;

  /**
   * Takes the root plus 24 children in a fixed positional order that bind must match exactly. Many
   * parameters share the TextView or EditText type, so a swapped argument still compiles and wires
   * the wrong view to a field.
   */
  private FragmentStartDiversionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeStartDiversionMapBinding diversionMap, @NonNull TextView staDivAccount,
      @NonNull EditText staDivActExplain, @NonNull Button staDivAddActivity,
      @NonNull EditText staDivAmount, @NonNull TextView staDivArea, @NonNull TextView staDivCity,
      @NonNull TextView staDivCountry, @NonNull RadioButton staDivDiscount,
      @NonNull TextView staDivEndDate, @NonNull TextView staDivExpOfPeo,
      @NonNull FlowLayout staDivIndustry, @NonNull RadioButton staDivMatter,
      @NonNull EditText staDivName, @NonNull TextView staDivNumOfPeo,
      @NonNull TextView staDivProvince, @NonNull RadioGroup staDivRadioGroup,
      @NonNull RadioButton staDivRed, @NonNull TextView staDivSeArea,
      @NonNull TextView staDivSeCity, @NonNull TextView staDivSePro, @NonNull Spinner staDivSector,
      @NonNull TextView staDivStaDate, @NonNull LinearLayout staDivTypeLayout) {
    this.rootView = rootView;
    this.diversionMap = diversionMap;
    this.staDivAccount = staDivAccount;
    this.staDivActExplain = staDivActExplain;
    this.staDivAddActivity = staDivAddActivity;
    this.staDivAmount = staDivAmount;
    this.staDivArea = staDivArea;
    this.staDivCity = staDivCity;
    this.staDivCountry = staDivCountry;
    this.staDivDiscount = staDivDiscount;
    this.staDivEndDate = staDivEndDate;
    this.staDivExpOfPeo = staDivExpOfPeo;
    this.staDivIndustry = staDivIndustry;
    this.staDivMatter = staDivMatter;
    this.staDivName = staDivName;
    this.staDivNumOfPeo = staDivNumOfPeo;
    this.staDivProvince = staDivProvince;
    this.staDivRadioGroup = staDivRadioGroup;
    this.staDivRed = staDivRed;
    this.staDivSeArea = staDivSeArea;
    this.staDivSeCity = staDivSeCity;
    this.staDivSePro = staDivSePro;
    this.staDivSector = staDivSector;
    this.staDivStaDate = staDivStaDate;
    this.staDivTypeLayout = staDivTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartDiversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, and is attached
    // afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_start_diversion, parent, false);
    // When this is true, parent must be non-null, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartDiversionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. Breaking out therefore leaves id set to the
    // first missing view in the order diversion_map, sta_div_account, and so on down to
    // sta_div_type_layout. Later views are never searched once one is missing.
    missingId: {
      id = R.id.diversion_map;
      // The include is found as a plain View first, so its absence is reported under the
      // diversion_map id before any nested binding is attempted.
      View diversionMap = ViewBindings.findChildViewById(rootView, id);
      if (diversionMap == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is confirmed present. Any exception it
      // raises comes from that call, not from this labeled block.
      IncludeStartDiversionMapBinding binding_diversionMap = IncludeStartDiversionMapBinding.bind(diversionMap);

      id = R.id.sta_div_account;
      TextView staDivAccount = ViewBindings.findChildViewById(rootView, id);
      if (staDivAccount == null) {
        break missingId;
      }

      id = R.id.sta_div_act_explain;
      EditText staDivActExplain = ViewBindings.findChildViewById(rootView, id);
      if (staDivActExplain == null) {
        break missingId;
      }

      id = R.id.sta_div_add_activity;
      Button staDivAddActivity = ViewBindings.findChildViewById(rootView, id);
      if (staDivAddActivity == null) {
        break missingId;
      }

      id = R.id.sta_div_amount;
      EditText staDivAmount = ViewBindings.findChildViewById(rootView, id);
      if (staDivAmount == null) {
        break missingId;
      }

      id = R.id.sta_div_area;
      TextView staDivArea = ViewBindings.findChildViewById(rootView, id);
      if (staDivArea == null) {
        break missingId;
      }

      id = R.id.sta_div_city;
      TextView staDivCity = ViewBindings.findChildViewById(rootView, id);
      if (staDivCity == null) {
        break missingId;
      }

      id = R.id.sta_div_country;
      TextView staDivCountry = ViewBindings.findChildViewById(rootView, id);
      if (staDivCountry == null) {
        break missingId;
      }

      id = R.id.sta_div_discount;
      RadioButton staDivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (staDivDiscount == null) {
        break missingId;
      }

      id = R.id.sta_div_endDate;
      TextView staDivEndDate = ViewBindings.findChildViewById(rootView, id);
      if (staDivEndDate == null) {
        break missingId;
      }

      id = R.id.sta_div_expOfPeo;
      TextView staDivExpOfPeo = ViewBindings.findChildViewById(rootView, id);
      if (staDivExpOfPeo == null) {
        break missingId;
      }

      id = R.id.sta_div_industry;
      FlowLayout staDivIndustry = ViewBindings.findChildViewById(rootView, id);
      if (staDivIndustry == null) {
        break missingId;
      }

      id = R.id.sta_div_matter;
      RadioButton staDivMatter = ViewBindings.findChildViewById(rootView, id);
      if (staDivMatter == null) {
        break missingId;
      }

      id = R.id.sta_div_name;
      EditText staDivName = ViewBindings.findChildViewById(rootView, id);
      if (staDivName == null) {
        break missingId;
      }

      id = R.id.sta_div_numOfPeo;
      TextView staDivNumOfPeo = ViewBindings.findChildViewById(rootView, id);
      if (staDivNumOfPeo == null) {
        break missingId;
      }

      id = R.id.sta_div_province;
      TextView staDivProvince = ViewBindings.findChildViewById(rootView, id);
      if (staDivProvince == null) {
        break missingId;
      }

      id = R.id.sta_div_RadioGroup;
      RadioGroup staDivRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (staDivRadioGroup == null) {
        break missingId;
      }

      id = R.id.sta_div_red;
      RadioButton staDivRed = ViewBindings.findChildViewById(rootView, id);
      if (staDivRed == null) {
        break missingId;
      }

      id = R.id.sta_div_se_area;
      TextView staDivSeArea = ViewBindings.findChildViewById(rootView, id);
      if (staDivSeArea == null) {
        break missingId;
      }

      id = R.id.sta_div_se_city;
      TextView staDivSeCity = ViewBindings.findChildViewById(rootView, id);
      if (staDivSeCity == null) {
        break missingId;
      }

      id = R.id.sta_div_se_pro;
      TextView staDivSePro = ViewBindings.findChildViewById(rootView, id);
      if (staDivSePro == null) {
        break missingId;
      }

      id = R.id.sta_div_sector;
      Spinner staDivSector = ViewBindings.findChildViewById(rootView, id);
      if (staDivSector == null) {
        break missingId;
      }

      id = R.id.sta_div_staDate;
      TextView staDivStaDate = ViewBindings.findChildViewById(rootView, id);
      if (staDivStaDate == null) {
        break missingId;
      }

      id = R.id.sta_div_type_layout;
      LinearLayout staDivTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (staDivTypeLayout == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list. The root cast throws
      // ClassCastException if the layout's top-level view is any type other than LinearLayout.
      return new FragmentStartDiversionBinding((LinearLayout) rootView, binding_diversionMap,
          staDivAccount, staDivActExplain, staDivAddActivity, staDivAmount, staDivArea, staDivCity,
          staDivCountry, staDivDiscount, staDivEndDate, staDivExpOfPeo, staDivIndustry,
          staDivMatter, staDivName, staDivNumOfPeo, staDivProvince, staDivRadioGroup, staDivRed,
          staDivSeArea, staDivSeCity, staDivSePro, staDivSector, staDivStaDate, staDivTypeLayout);
    }
    // For an absent sta_div_name, getResourceName yields a string of the form
    // package:id/sta_div_name, which is appended to the message. This lookup itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
