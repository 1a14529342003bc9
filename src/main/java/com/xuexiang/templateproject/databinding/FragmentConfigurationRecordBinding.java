/*
 * Wraps the record-list layout: inflate builds the view tree from
 * R.layout.fragment_configuration_record and passes its root to bind. bind resolves the two
 * required child views by id and stores them with the root in final fields, and it throws if
 * either view is absent. Callers use getRoot as the fragment's content view and read the public
 * fields instead of repeating findViewById lookups.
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

public final class FragmentConfigurationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Private, so bind is the only way to get an instance, and each field is set exactly once here.
   */
  private FragmentConfigurationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordLayout, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recordLayout = recordLayout;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always inflates with attachToParent false, so parent only supplies layout
    // params and the view is added by hand below. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_configuration_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then leaves the labeled block on null, so after a break
    // id holds the id of the lookup that failed.
    missingId: {
      id = R.id.recordLayout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentConfigurationRecordBinding((LinearLayout) rootView, recordLayout, refresh);
    }
    // For example, if recordLayout is found but refresh is not, id is R.id.refresh, and the
    // message ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
