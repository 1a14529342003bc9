/*
 * Holds the password-reset form, which has four text fields and two buttons under a LinearLayout
 * root. inflate builds the tree from R.layout.fragment_forget_pass and delegates to bind. bind
 * resolves the six ids one after another and fails on the first one that is absent. Once
 * construction succeeds, every field is non-null for the object's lifetime.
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

public final class FragmentForgetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText submitPass;

  /**
   * Four parameters are EditText and two are Button, so swapping two arguments of the same type
   * would still compile but wire the wrong widgets.
   */
  private FragmentForgetPassBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull Button getCode, @NonNull EditText newPass, @NonNull EditText phone,
      @NonNull Button submit, @NonNull EditText submitPass) {
    this.rootView = rootView;
    this.code = code;
    this.getCode = getCode;
    this.newPass = newPass;
    this.phone = phone;
    this.submit = submit;
    this.submitPass = submitPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater, so parent
    // is used only for layout params here.
    View root = inflater.inflate(R.layout.fragment_forget_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPassBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever lookup breaks out leaves its own id for
    // the error message.
    missingId: {
      id = R.id.code;
      // The result is typed by assignment only; a view of another class under R.id.code makes bind
      // throw ClassCastException instead of the missing-id error.
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.getCode;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.newPass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitPass;
      EditText submitPass = ViewBindings.findChildViewById(rootView, id);
      if (submitPass == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another class fails here.
      return new FragmentForgetPassBinding((LinearLayout) rootView, code, getCode, newPass, phone,
          submit, submitPass);
    }
    // For example, with all views present except submitPass, id is R.id.submitPass, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
