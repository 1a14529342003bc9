/*
 * Binds the notice settings layout, which holds two Switch views found by ID under a root
 * LinearLayout. inflate inflates the layout and passes its root to bind, which throws with the
 * resource name of the first missing switch.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

public final class FragmentNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Switch isWifiCheckUp;

  @NonNull
  public final Switch reportOff;

  @NonNull
  public final LinearLayout wrapperLayout;

  private FragmentNoticeSettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull Switch isWifiCheckUp, @NonNull Switch reportOff,
      @NonNull LinearLayout wrapperLayout) {
    this.rootLayout = rootLayout;
    this.isWifiCheckUp = isWifiCheckUp;
    this.reportOff = reportOff;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isWifiCheckUp;
      Switch isWifiCheckUp = ViewBindings.findChildViewById(rootView, id);
      if (isWifiCheckUp == null) {
        break missingId;
      }

      // The resource ID is reportOFF while the field is reportOff, so renaming either one means
      // updating this lookup as well.
      id = R.id.reportOFF;
      Switch reportOff = ViewBindings.findChildViewById(rootView, id);
      if (reportOff == null) {
        break missingId;
      }

      // The root view itself, so wrapperLayout and rootLayout refer to one object; it needs no
      // lookup and cannot be missing.
      LinearLayout wrapperLayout = (LinearLayout) rootView;

      return new FragmentNoticeSettingBinding((LinearLayout) rootView, isWifiCheckUp, reportOff,
          wrapperLayout);
    }
    // Reached only through break, with id holding whichever switch ID was not found first:
    // isWifiCheckUp before reportOFF.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
