/*
 * Binds the fragment_change_landing_pass layout, a LinearLayout root holding two EditText fields,
 * newPass and oldPass, and a submit Button. inflate creates the tree without attaching it, adds it
 * to the parent when attachToParent is true, then calls bind. bind resolves the three views in
 * field order and returns them as public final fields, or throws naming the first id it could not
 * find.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

public final class FragmentChangeLandingPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText oldPass;

  @NonNull
  public final Button submit;

  /**
   * The constructor is private and receives only views that bind has already found, so none of the
   * three fields is ever null.
   */
  private FragmentChangeLandingPassBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newPass, @NonNull EditText oldPass, @NonNull Button submit) {
    this.rootView = rootView;
    this.newPass = newPass;
    this.oldPass = oldPass;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLandingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself reaches bind. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_landing_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLandingPassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order newPass, oldPass, submit. For example, with oldPass and submit both
      // absent, the message names oldPass.
      EditText newPass = ViewBindings.findChildViewById(rootView, R.id.newPass);
      if (newPass == null) {
        id = R.id.newPass;
        break missingId;
      }
      EditText oldPass = ViewBindings.findChildViewById(rootView, R.id.oldPass);
      if (oldPass == null) {
        id = R.id.oldPass;
        break missingId;
      }
      Button submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        id = R.id.submit;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout. A different root type fails here with
      // a ClassCastException after all three lookups have passed.
      return new FragmentChangeLandingPassBinding((LinearLayout) rootView, newPass, oldPass, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
