/*
 * Binds the fragment_put_produce_record layout. inflate builds the tree and hands it to bind,
 * which looks up the reSetting button, the record container, the SmartRefreshLayout, the search
 * button and the search field in that order. If all are found it returns a holder of final
 * references to them; otherwise it throws on the first missing id.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Created only by bind; its fields are final and non-null, and each binding is tied to one
 * inflated tree.
 */
public final class FragmentPutProduceRecordBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageButton reSetting;

  @NonNull
  public final PercentLinearLayout recordLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchText;

  private FragmentPutProduceRecordBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageButton reSetting, @NonNull PercentLinearLayout recordLayout,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView searchButton,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.reSetting = reSetting;
    this.recordLayout = recordLayout;
    this.refresh = refresh;
    this.searchButton = searchButton;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPutProduceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params. If attachToParent is true,
    // parent must be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_put_produce_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPutProduceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in this order, so when several ids are missing, id holds the first failure; for
      // example, reSetting is reported even if searchText is also absent.
      id = R.id.reSetting;
      ImageButton reSetting = ViewBindings.findChildViewById(rootView, id);
      if (reSetting == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      PercentLinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // rootView is cast to PercentLinearLayout, so the layout's root element must be of that type
      // or this throws ClassCastException.
      return new FragmentPutProduceRecordBinding((PercentLinearLayout) rootView, reSetting,
          recordLayout, refresh, searchButton, searchText);
    }
    // Runs only after a break; the id left in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
