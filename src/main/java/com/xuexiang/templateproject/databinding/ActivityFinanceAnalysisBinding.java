/*
 * Binds the activity_finance_analysis layout. inflate turns the layout resource into a view tree
 * and hands it to bind. bind finds the single required BarChart child and wraps it together with
 * the root. A missing child ends in an exception naming it, so any binding that is returned holds
 * non-null views.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ActivityFinanceAnalysisBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final BarChart lineChart;

  private ActivityFinanceAnalysisBinding(@NonNull PercentLinearLayout rootView,
      @NonNull BarChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters.
    // Attaching is done by addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finance_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      BarChart lineChart = ViewBindings.findChildViewById(rootView, R.id.line_chart);
      if (lineChart == null) {
        id = R.id.line_chart;
        break missingId;
      }

      // The cast needs the layout root to be a PercentLinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFinanceAnalysisBinding((PercentLinearLayout) rootView, lineChart);
    }
    // Reached only through break. It turns the recorded id into its resource name for the message,
    // for example naming line_chart when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
