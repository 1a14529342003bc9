/*
 * Holds typed references to the views of R.layout.fragment_settings: a LinearLayout root and five
 * SuperTextView rows. inflate builds the view tree and passes it to bind. bind finds each row by
 * id and builds the holder through the private constructor. Callers can also call bind directly on
 * a tree they already have. Every field is final and set once, so the holder always reflects the
 * tree it was bound to.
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

import com.xuexiang.templateproject.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView accountCancellation;

  @NonNull
  public final SuperTextView changeLandingPass;

  @NonNull
  public final SuperTextView menuChangeAccount;

  @NonNull
  public final SuperTextView menuLogout;

  @NonNull
  public final SuperTextView notice;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView accountCancellation, @NonNull SuperTextView changeLandingPass,
      @NonNull SuperTextView menuChangeAccount, @NonNull SuperTextView menuLogout,
      @NonNull SuperTextView notice) {
    this.rootView = rootView;
    this.accountCancellation = accountCancellation;
    this.changeLandingPass = changeLandingPass;
    this.menuChangeAccount = menuChangeAccount;
    this.menuLogout = menuLogout;
    this.notice = notice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching is deferred, so LayoutInflater can build layout
    // params for the root from the parent's type. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id naming
    // the first required row that was not found. Rows are checked in this fixed order, and once
    // one is missing the later rows are never searched.
    missingId: {
      id = R.id.accountCancellation;
      SuperTextView accountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellation == null) {
        break missingId;
      }

      id = R.id.changeLandingPass;
      SuperTextView changeLandingPass = ViewBindings.findChildViewById(rootView, id);
      if (changeLandingPass == null) {
        break missingId;
      }

      id = R.id.menu_change_account;
      SuperTextView menuChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuChangeAccount == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      SuperTextView menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.notice;
      SuperTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // five rows are present.
      return new FragmentSettingsBinding((LinearLayout) rootView, accountCancellation,
          changeLandingPass, menuChangeAccount, menuLogout, notice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
