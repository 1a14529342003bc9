/*
 * Binds the data screen layout, which holds a bar chart, a refresh container, a LinearLayout and
 * two included layouts. inflate creates the tree and calls bind. bind looks up each id in a fixed
 * order, and it wraps each included layout's view in its own nested binding before moving on. The
 * resulting object holds only final references, so callers reach both the plain views and the
 * nested bindings' fields through it.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.templateproject.R;

public final class FragmentDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.line_chart; the lookup's result is assigned to BarChart without a check, so a
   * view of another class under that id throws ClassCastException inside bind.
   */
  @NonNull
  public final BarChart lineChart;

  /**
   * A nested binding rather than a View; the included layout's own root and children are reached
   * through it.
   */
  @NonNull
  public final IncludeNewsCustomerBinding newsCustomer;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeAgentWebErrBinding webErr;

  @NonNull
  public final LinearLayout webView;

  private FragmentDataBinding(@NonNull LinearLayout rootView, @NonNull BarChart lineChart,
      @NonNull IncludeNewsCustomerBinding newsCustomer, @NonNull SmartRefreshLayout refresh,
      @NonNull IncludeAgentWebErrBinding webErr, @NonNull LinearLayout webView) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.newsCustomer = newsCustomer;
    this.refresh = refresh;
    this.webErr = webErr;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below, so parent only shapes layout params;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_chart;
      BarChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.news_customer;
      // Found as a plain View because it is the root of an included layout; the nested bind on the
      // next step types its contents.
      View newsCustomer = ViewBindings.findChildViewById(rootView, id);
      if (newsCustomer == null) {
        break missingId;
      }
      // Binds the included layout at once, so its checks run before the remaining ids of this
      // layout are looked up.
      IncludeNewsCustomerBinding binding_newsCustomer = IncludeNewsCustomerBinding.bind(newsCustomer);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.web_err;
      View webErr = ViewBindings.findChildViewById(rootView, id);
      if (webErr == null) {
        break missingId;
      }
      // Same handling as newsCustomer: the included root is wrapped in its nested binding before
      // the next lookup.
      IncludeAgentWebErrBinding binding_webErr = IncludeAgentWebErrBinding.bind(webErr);

      id = R.id.web_view;
      LinearLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the two LinearLayouts (root
      // and webView) would compile if swapped.
      return new FragmentDataBinding((LinearLayout) rootView, lineChart, binding_newsCustomer,
          refresh, binding_webErr, webView);
    }
    // If several ids are missing, only the first in lookup order is reported, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
