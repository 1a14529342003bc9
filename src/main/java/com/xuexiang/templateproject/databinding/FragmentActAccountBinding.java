/*
 * Wraps the act account layout in a holder with four required children: two text views, a nested
 * LinearLayout and a SmartRefreshLayout. inflate creates the view without attaching it, adds it to
 * the parent only on request, then calls bind. bind resolves the children in the order aa_account,
 * aa_act_mount, aa_detail, aa_refresh and builds the holder only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.templateproject.R;

public final class FragmentActAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field is bound from the id with the aa_ prefix and the matching name, e.g.
   * actMount from aa_act_mount.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView actMount;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentActAccountBinding(@NonNull LinearLayout root, @NonNull TextView account,
      @NonNull TextView actMount, @NonNull LinearLayout detail,
      @NonNull SmartRefreshLayout refresh) {
    this.root = root;
    this.account = account;
    this.actMount = actMount;
    this.detail = detail;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentActAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_account, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.aa_account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.aa_act_mount;
      TextView actMount = ViewBindings.findChildViewById(rootView, id);
      if (actMount == null) {
        break missingId;
      }

      id = R.id.aa_detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.aa_refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentActAccountBinding((LinearLayout) rootView, account, actMount, detail,
          refresh);
    }
    // Reached only via break, so id is the first id in lookup order whose view was absent; with
    // aa_detail and aa_refresh both missing, the message names aa_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
