/*
 * Binds the fragment_red_page_record layout to its two children with ids: a SmartRefreshLayout and
 * a LinearLayout. It follows the same inflate-then-bind path as the other bindings, and bind
 * either finds both ids and builds the holder or throws, naming the id it could not find.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class FragmentRedPageRecordBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout loading;

  @NonNull
  public final LinearLayout redPackRecordLayout;

  private FragmentRedPageRecordBinding(@NonNull PercentLinearLayout rootView,
      @NonNull SmartRefreshLayout loading, @NonNull LinearLayout redPackRecordLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.redPackRecordLayout = redPackRecordLayout;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_red_page_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPageRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // loading is looked up before redPackRecordLayout, so if both are missing, the error names
      // loading.
      id = R.id.loading;
      SmartRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.redPackRecordLayout;
      LinearLayout redPackRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (redPackRecordLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast requires the layout's top element to
      // be a PercentLinearLayout.
      return new FragmentRedPageRecordBinding((PercentLinearLayout) rootView, loading,
          redPackRecordLayout);
    }
    // id still holds the lookup that broke out of the block, so the message names the view that
    // was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
