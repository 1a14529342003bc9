/*
 * Binds a date-picker strip laid out under a PercentLinearLayout to a date text view and three
 * buttons. bind looks up the four children by ID in a fixed order and passes them to the private
 * constructor. If one is absent, it throws a NullPointerException that reports the first missing
 * ID.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class LayoutNewsDateBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button theMonth;

  @NonNull
  public final Button theWeek;

  @NonNull
  public final Button toDay;

  private LayoutNewsDateBinding(@NonNull PercentLinearLayout rootView, @NonNull TextView date,
      @NonNull Button theMonth, @NonNull Button theWeek, @NonNull Button toDay) {
    this.rootView = rootView;
    this.date = date;
    this.theMonth = theMonth;
    this.theWeek = theWeek;
    this.toDay = toDay;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDateBinding bind(@NonNull View rootView) {
    // The ID holds whichever lookup ran last, so after a break it identifies the view that was not
    // found.
    int id;
    // The lookups run date, theMonth, theWeek, toDay. If only theWeek is absent, the block is left
    // with id set to R.id.theWeek, and toDay is never looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.theMonth;
      Button theMonth = ViewBindings.findChildViewById(rootView, id);
      if (theMonth == null) {
        break missingId;
      }

      id = R.id.theWeek;
      Button theWeek = ViewBindings.findChildViewById(rootView, id);
      if (theWeek == null) {
        break missingId;
      }

      id = R.id.toDay;
      Button toDay = ViewBindings.findChildViewById(rootView, id);
      if (toDay == null) {
        break missingId;
      }

      // The View passed to bind must be a PercentLinearLayout. Otherwise this cast throws a
      // ClassCastException even though all four children were found.
      return new LayoutNewsDateBinding((PercentLinearLayout) rootView, date, theMonth, theWeek,
          toDay);
    }
    // This resolves the missing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
