/*
 * Holds direct references to every required view of the fragment_business_discount layout: a
 * PercentLinearLayout root with text fields, switches, a spinner, buttons, a radio group with five
 * radio buttons, several LinearLayout sections and one included layout. inflate builds the tree
 * detached, optionally adds it to the parent, then calls bind. bind looks up 27 child views in a
 * fixed order and wraps the include in its own binding. It builds the instance only once all
 * lookups succeed; the first absent id ends the method with an exception.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class FragmentBusinessDiscountBinding implements ViewBinding {
  /**
   * Typed as PercentLinearLayout from the percent support library, unlike the plain LinearLayout
   * roots of the other bindings here. getRoot returns this type, and bind casts to it.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final LinearLayout addConsGift;

  @NonNull
  public final ImageView addConsGiftArrow;

  @NonNull
  public final Button addConsGiftButton;

  @NonNull
  public final LinearLayout addConsGiftLayout;

  /**
   * The group and its five buttons are separate fields. bind finds each button by its own id under
   * the root, not through the group, so each id must exist somewhere in the tree.
   */
  @NonNull
  public final RadioGroup busDisRad;

  @NonNull
  public final RadioButton busDisRad038;

  @NonNull
  public final RadioButton busDisRad10;

  @NonNull
  public final RadioButton busDisRad15;

  @NonNull
  public final RadioButton busDisRad5;

  @NonNull
  public final RadioButton busDisRad80;

  /**
   * A second PercentLinearLayout nested inside the root, distinct from rootView itself.
   */
  @NonNull
  public final PercentLinearLayout discountLayout;

  @NonNull
  public final Spinner discountSpinner;

  @NonNull
  public final EditText discountmax;

  @NonNull
  public final Button discountsubmit;

  @NonNull
  public final EditText fullConsume;

  @NonNull
  public final Switch isGrant;

  @NonNull
  public final LinearLayout myConsGift;

  @NonNull
  public final ImageView myConsGiftArrow;

  @NonNull
  public final LinearLayout myConsGiftLayout;

  @NonNull
  public final TextView reSetPass;

  @NonNull
  public final TextView record;

  @NonNull
  public final Switch redOff;

  @NonNull
  public final EditText returnRadio;

  @NonNull
  public final TextView returnRedPack;

  @NonNull
  public final EditText returnValue;

  /**
   * This field holds the nested binding of an included layout, not a View. The views inside that
   * include are reached through it.
   */
  @NonNull
  public final IncludeBussinessDiscountRedBinding setRed;

  @NonNull
  public final LinearLayout shopActivity;

  /**
   * The constructor is private and takes every view already resolved, so a constructed instance
   * holds no null field. The argument order matches the field order and the order in which bind
   * looks the views up.
   */
  private FragmentBusinessDiscountBinding(@NonNull PercentLinearLayout rootView,
      @NonNull LinearLayout addConsGift, @NonNull ImageView addConsGiftArrow,
      @NonNull Button addConsGiftButton, @NonNull LinearLayout addConsGiftLayout,
      @NonNull RadioGroup busDisRad, @NonNull RadioButton busDisRad038,
      @NonNull RadioButton busDisRad10, @NonNull RadioButton busDisRad15,
      @NonNull RadioButton busDisRad5, @NonNull RadioButton busDisRad80,
      @NonNull PercentLinearLayout discountLayout, @NonNull Spinner discountSpinner,
      @NonNull EditText discountmax, @NonNull Button discountsubmit,
      @NonNull EditText fullConsume, @NonNull Switch isGrant, @NonNull LinearLayout myConsGift,
      @NonNull ImageView myConsGiftArrow, @NonNull LinearLayout myConsGiftLayout,
      @NonNull TextView reSetPass, @NonNull TextView record, @NonNull Switch redOff,
      @NonNull EditText returnRadio, @NonNull TextView returnRedPack, @NonNull EditText returnValue,
      @NonNull IncludeBussinessDiscountRedBinding setRed, @NonNull LinearLayout shopActivity) {
    this.rootView = rootView;
    this.addConsGift = addConsGift;
    this.addConsGiftArrow = addConsGiftArrow;
    this.addConsGiftButton = addConsGiftButton;
    this.addConsGiftLayout = addConsGiftLayout;
    this.busDisRad = busDisRad;
    this.busDisRad038 = busDisRad038;
    this.busDisRad10 = busDisRad10;
    this.busDisRad15 = busDisRad15;
    this.busDisRad5 = busDisRad5;
    this.busDisRad80 = busDisRad80;
    this.discountLayout = discountLayout;
    this.discountSpinner = discountSpinner;
    this.discountmax = discountmax;
    this.discountsubmit = discountsubmit;
    this.fullConsume = fullConsume;
    this.isGrant = isGrant;
    this.myConsGift = myConsGift;
    this.myConsGiftArrow = myConsGiftArrow;
    this.myConsGiftLayout = myConsGiftLayout;
    this.reSetPass = reSetPass;
    this.record = record;
    this.redOff = redOff;
    this.returnRadio = returnRadio;
    this.returnRedPack = returnRedPack;
    this.returnValue = returnValue;
    this.setRed = setRed;
    this.shopActivity = shopActivity;
  }

  /**
   * ViewBinding declares a View return type. It is narrowed here to PercentLinearLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires.
    // Attaching is done separately, so one bind path serves both the attached and the detached
    // case.
    View root = inflater.inflate(R.layout.fragment_business_discount, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case even
      // though it is marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, and the block is left at the first failure. For example,
      // if addConsGiftButton and shopActivity are both absent, only addConsGiftButton is reported.
      LinearLayout addConsGift = ViewBindings.findChildViewById(rootView, R.id.addConsGift);
      if (addConsGift == null) {
        id = R.id.addConsGift;
        break missingId;
      }
      ImageView addConsGiftArrow = ViewBindings.findChildViewById(rootView, R.id.addConsGiftArrow);
      if (addConsGiftArrow == null) {
        id = R.id.addConsGiftArrow;
        break missingId;
      }
      Button addConsGiftButton = ViewBindings.findChildViewById(rootView, R.id.addConsGiftButton);
      if (addConsGiftButton == null) {
        id = R.id.addConsGiftButton;
        break missingId;
      }
      LinearLayout addConsGiftLayout = ViewBindings.findChildViewById(rootView, R.id.addConsGiftLayout);
      if (addConsGiftLayout == null) {
        id = R.id.addConsGiftLayout;
        break missingId;
      }
      RadioGroup busDisRad = ViewBindings.findChildViewById(rootView, R.id.bus_dis_rad);
      if (busDisRad == null) {
        id = R.id.bus_dis_rad;
        break missingId;
      }
      // Each radio button is searched from rootView, independently of busDisRad found above, so a
      // button with this id still binds wherever it sits in the tree.
      RadioButton busDisRad038 = ViewBindings.findChildViewById(rootView, R.id.bus_dis_rad_038);
      if (busDisRad038 == null) {
        id = R.id.bus_dis_rad_038;
        break missingId;
      }
      RadioButton busDisRad10 = ViewBindings.findChildViewById(rootView, R.id.bus_dis_rad10);
      if (busDisRad10 == null) {
        id = R.id.bus_dis_rad10;
        break missingId;
      }
      RadioButton busDisRad15 = ViewBindings.findChildViewById(rootView, R.id.bus_dis_rad_15);
      if (busDisRad15 == null) {
        id = R.id.bus_dis_rad_15;
        break missingId;
      }
      RadioButton busDisRad5 = ViewBindings.findChildViewById(rootView, R.id.bus_dis_rad5);
      if (busDisRad5 == null) {
        id = R.id.bus_dis_rad5;
        break missingId;
      }
      RadioButton busDisRad80 = ViewBindings.findChildViewById(rootView, R.id.bus_dis_rad80);
      if (busDisRad80 == null) {
        id = R.id.bus_dis_rad80;
        break missingId;
      }
      // findChildViewById searches the root's descendants, so this nested section and the views
      // inside it are all found from the same root.
      PercentLinearLayout discountLayout = ViewBindings.findChildViewById(rootView, R.id.discountLayout);
      if (discountLayout == null) {
        id = R.id.discountLayout;
        break missingId;
      }
      Spinner discountSpinner = ViewBindings.findChildViewById(rootView, R.id.discountSpinner);
      if (discountSpinner == null) {
        id = R.id.discountSpinner;
        break missingId;
      }
      EditText discountmax = ViewBindings.findChildViewById(rootView, R.id.discountmax);
      if (discountmax == null) {
        id = R.id.discountmax;
        break missingId;
      }
      Button discountsubmit = ViewBindings.findChildViewById(rootView, R.id.discountsubmit);
      if (discountsubmit == null) {
        id = R.id.discountsubmit;
        break missingId;
      }
      EditText fullConsume = ViewBindings.findChildViewById(rootView, R.id.fullConsume);
      if (fullConsume == null) {
        id = R.id.fullConsume;
        break missingId;
      }
      Switch isGrant = ViewBindings.findChildViewById(rootView, R.id.isGrant);
      if (isGrant == null) {
        id = R.id.isGrant;
        break missingId;
      }
      LinearLayout myConsGift = ViewBindings.findChildViewById(rootView, R.id.myConsGift);
      if (myConsGift == null) {
        id = R.id.myConsGift;
        break missingId;
      }
      ImageView myConsGiftArrow = ViewBindings.findChildViewById(rootView, R.id.myConsGiftArrow);
      if (myConsGiftArrow == null) {
        id = R.id.myConsGiftArrow;
        break missingId;
      }
      LinearLayout myConsGiftLayout = ViewBindings.findChildViewById(rootView, R.id.myConsGiftLayout);
      if (myConsGiftLayout == null) {
        id = R.id.myConsGiftLayout;
        break missingId;
      }
      TextView reSetPass = ViewBindings.findChildViewById(rootView, R.id.reSetPass);
      if (reSetPass == null) {
        id = R.id.reSetPass;
        break missingId;
      }
      TextView record = ViewBindings.findChildViewById(rootView, R.id.record);
      if (record == null) {
        id = R.id.record;
        break missingId;
      }
      Switch redOff = ViewBindings.findChildViewById(rootView, R.id.redOff);
      if (redOff == null) {
        id = R.id.redOff;
        break missingId;
      }
      EditText returnRadio = ViewBindings.findChildViewById(rootView, R.id.returnRadio);
      if (returnRadio == null) {
        id = R.id.returnRadio;
        break missingId;
      }
      TextView returnRedPack = ViewBindings.findChildViewById(rootView, R.id.returnRedPack);
      if (returnRedPack == null) {
        id = R.id.returnRedPack;
        break missingId;
      }
      EditText returnValue = ViewBindings.findChildViewById(rootView, R.id.returnValue);
      if (returnValue == null) {
        id = R.id.returnValue;
        break missingId;
      }
      // Fetched as a plain View because only the include's root is needed here. Its children are
      // resolved by the nested bind call below.
      View setRed = ViewBindings.findChildViewById(rootView, R.id.setRed);
      if (setRed == null) {
        id = R.id.setRed;
        break missingId;
      }
      // The include is bound as soon as its root is found, before shopActivity is checked. If
      // shopActivity is then missing, this nested binding is discarded with everything else.
      IncludeBussinessDiscountRedBinding binding_setRed = IncludeBussinessDiscountRedBinding.bind(setRed);

      LinearLayout shopActivity = ViewBindings.findChildViewById(rootView, R.id.shopActivity);
      if (shopActivity == null) {
        id = R.id.shopActivity;
        break missingId;
      }
      // The cast assumes the layout root is a PercentLinearLayout. A different root type fails
      // here with a ClassCastException, after all child lookups have passed.
      return new FragmentBusinessDiscountBinding((PercentLinearLayout) rootView, addConsGift,
          addConsGiftArrow, addConsGiftButton, addConsGiftLayout, busDisRad, busDisRad038,
          busDisRad10, busDisRad15, busDisRad5, busDisRad80, discountLayout, discountSpinner,
          discountmax, discountsubmit, fullConsume, isGrant, myConsGift, myConsGiftArrow,
          myConsGiftLayout, reSetPass, record, redOff, returnRadio, returnRedPack, returnValue,
          binding_setRed, shopActivity);
    }
    // This line is reached only through a break, so id always holds the first missing view's id.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces to callers as this NullPointerException carrying
    // the id name, rather than as a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
