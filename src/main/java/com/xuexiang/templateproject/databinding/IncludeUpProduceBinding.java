/*
 * Binds a product entry form laid out under a LinearLayout to typed references for its views:
 * three spinners, two text views, a switch and a set of edit texts. The static bind method looks
 * up each child by resource ID in a fixed order. When every lookup succeeds, it hands the views to
 * the private constructor. If a lookup finds no view, it stops at that ID and throws a
 * NullPointerException that names the ID. getRoot returns the root view given to bind, so callers
 * attach that view and then use the public fields directly.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

/**
 * Instances are built only through bind, because the constructor is private. Every public field is
 * final and is set once, which means the references cannot be swapped after binding.
 */
public final class IncludeUpProduceBinding implements ViewBinding {
  /**
   * This holds the same View object that was passed to bind, narrowed to LinearLayout. getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner classifySpinner;

  @NonNull
  public final EditText comboPrice;

  @NonNull
  public final EditText costPrice;

  @NonNull
  public final EditText details;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText identification;

  @NonNull
  public final EditText linkName;

  @NonNull
  public final EditText nowPrice;

  @NonNull
  public final EditText numberUnit;

  @NonNull
  public final EditText originalPrice;

  @NonNull
  public final Spinner printerSpinner;

  @NonNull
  public final EditText produceName;

  @NonNull
  public final Spinner produceStyleSpinner;

  @NonNull
  public final EditText setLink;

  @NonNull
  public final EditText setReturn;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final EditText stock;

  @NonNull
  public final Switch supperAllDeduction;

  /**
   * The parameter order must match the argument order in the bind call below. All the parameters
   * are views, so swapping two of the same type would compile without error and bind the wrong
   * views.
   */
  private IncludeUpProduceBinding(@NonNull LinearLayout rootView, @NonNull Spinner classifySpinner,
      @NonNull EditText comboPrice, @NonNull EditText costPrice, @NonNull EditText details,
      @NonNull TextView endTime, @NonNull EditText identification, @NonNull EditText linkName,
      @NonNull EditText nowPrice, @NonNull EditText numberUnit, @NonNull EditText originalPrice,
      @NonNull Spinner printerSpinner, @NonNull EditText produceName,
      @NonNull Spinner produceStyleSpinner, @NonNull EditText setLink, @NonNull EditText setReturn,
      @NonNull TextView startTime, @NonNull EditText stock, @NonNull Switch supperAllDeduction) {
    this.rootView = rootView;
    this.classifySpinner = classifySpinner;
    this.comboPrice = comboPrice;
    this.costPrice = costPrice;
    this.details = details;
    this.endTime = endTime;
    this.identification = identification;
    this.linkName = linkName;
    this.nowPrice = nowPrice;
    this.numberUnit = numberUnit;
    this.originalPrice = originalPrice;
    this.printerSpinner = printerSpinner;
    this.produceName = produceName;
    this.produceStyleSpinner = produceStyleSpinner;
    this.setLink = setLink;
    this.setReturn = setReturn;
    this.startTime = startTime;
    this.stock = stock;
    this.supperAllDeduction = supperAllDeduction;
  }

  /**
   * This narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each child is located below rootView with ViewBindings.findChildViewById. Every declared view
   * must be present, and no view is optional.
   */
  @NonNull
  public static IncludeUpProduceBinding bind(@NonNull View rootView) {
    // The ID is reassigned before each lookup, so after a failed lookup it holds exactly the ID
    // that was missing. That value is what the error message reports.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below.
    // Because the lookups run in order, only the first missing view is reported, even if later
    // views are missing too. For example, if classifySpinner is found but comboPrice is not, the
    // id is R.id.comboPrice when the block is left.
    missingId: {
      id = R.id.classifySpinner;
      // The lookup result is cast to the declared local type. If the layout has a different widget
      // class under this ID, binding fails with a ClassCastException here rather than with the
      // missing-view error.
      Spinner classifySpinner = ViewBindings.findChildViewById(rootView, id);
      if (classifySpinner == null) {
        break missingId;
      }

      id = R.id.comboPrice;
      EditText comboPrice = ViewBindings.findChildViewById(rootView, id);
      if (comboPrice == null) {
        break missingId;
      }

      id = R.id.costPrice;
      EditText costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.details;
      EditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.identification;
      EditText identification = ViewBindings.findChildViewById(rootView, id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.linkName;
      EditText linkName = ViewBindings.findChildViewById(rootView, id);
      if (linkName == null) {
        break missingId;
      }

      id = R.id.nowPrice;
      EditText nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.numberUnit;
      EditText numberUnit = ViewBindings.findChildViewById(rootView, id);
      if (numberUnit == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      EditText originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.printerSpinner;
      Spinner printerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (printerSpinner == null) {
        break missingId;
      }

      id = R.id.produceName;
      EditText produceName = ViewBindings.findChildViewById(rootView, id);
      if (produceName == null) {
        break missingId;
      }

      id = R.id.produceStyleSpinner;
      Spinner produceStyleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (produceStyleSpinner == null) {
        break missingId;
      }

      id = R.id.setLink;
      EditText setLink = ViewBindings.findChildViewById(rootView, id);
      if (setLink == null) {
        break missingId;
      }

      id = R.id.setReturn;
      EditText setReturn = ViewBindings.findChildViewById(rootView, id);
      if (setReturn == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stock;
      EditText stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.supperAllDeduction;
      // This is the last required view. Reaching the return below means all the lookups above
      // returned non-null.
      Switch supperAllDeduction = ViewBindings.findChildViewById(rootView, id);
      if (supperAllDeduction == null) {
        break missingId;
      }

      // The cast requires the View passed to bind to be a LinearLayout, or a ClassCastException is
      // thrown. The cast happens only after every child has been found.
      return new IncludeUpProduceBinding((LinearLayout) rootView, classifySpinner, comboPrice,
          costPrice, details, endTime, identification, linkName, nowPrice, numberUnit,
          originalPrice, printerSpinner, produceName, produceStyleSpinner, setLink, setReturn,
          startTime, stock, supperAllDeduction);
    }
    // getResourceName returns the full package:type/entry form of the missing ID, so the message
    // identifies which view is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
