/*
 * Binds the login form layout: phone and verification-code inputs, a login button, a protocol
 * checkbox, three text links, a container view and an included error layout. inflate builds the
 * tree from R.layout.fragment_login and calls bind. bind resolves each id in order and wraps the
 * error layout's view in a nested binding. The finished object exposes all of them as final,
 * non-null fields.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.btn_login; most field names here differ from their ids, so trace a view from
   * the XML by its id, not by the field name.
   */
  @NonNull
  public final SuperButton loginButton;

  @NonNull
  public final CheckBox protocolCheckBox;

  /**
   * Bound from R.id.et_phone_number, and verifyCode from R.id.et_verify_code; both are
   * MaterialEditText, so swapping them in the constructor call would still compile.
   */
  @NonNull
  public final MaterialEditText phoneNumber;

  @NonNull
  public final MaterialEditText verifyCode;

  /**
   * FrameLayout found under its own id, R.id.fl_verify_code, in a lookup separate from verifyCode.
   */
  @NonNull
  public final FrameLayout verifyCodeLayout;

  /**
   * The three XUIAlphaTextView fields come from R.id.tv_forget_password, R.id.tv_privacy_protocol
   * and R.id.tv_user_protocol, in that order.
   */
  @NonNull
  public final XUIAlphaTextView forgetPassword;

  @NonNull
  public final XUIAlphaTextView privacyProtocol;

  @NonNull
  public final XUIAlphaTextView userProtocol;

  /**
   * Nested binding for the included error layout, built from the view found under R.id.web_err.
   */
  @NonNull
  public final IncludeAgentWebErrBinding webErr;

  /**
   * Looked up under R.id.webView, while FragmentDataBinding uses R.id.web_view for its field of
   * the same name.
   */
  @NonNull
  public final LinearLayout webView;

  /**
   * Eleven parameters with repeated types (two MaterialEditText, three XUIAlphaTextView, two
   * LinearLayout), so argument order is the only thing tying each view to its field.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull SuperButton loginButton,
      @NonNull CheckBox protocolCheckBox, @NonNull MaterialEditText phoneNumber,
      @NonNull MaterialEditText verifyCode, @NonNull FrameLayout verifyCodeLayout,
      @NonNull XUIAlphaTextView forgetPassword, @NonNull XUIAlphaTextView privacyProtocol,
      @NonNull XUIAlphaTextView userProtocol, @NonNull IncludeAgentWebErrBinding webErr,
      @NonNull LinearLayout webView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.protocolCheckBox = protocolCheckBox;
    this.phoneNumber = phoneNumber;
    this.verifyCode = verifyCode;
    this.verifyCodeLayout = verifyCodeLayout;
    this.forgetPassword = forgetPassword;
    this.privacyProtocol = privacyProtocol;
    this.userProtocol = userProtocol;
    this.webErr = webErr;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only for layout params; attachToParent true adds it below, and
    // a null parent then fails in addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always leaves the failing id for the message
    // after the block.
    missingId: {
      id = R.id.btn_login;
      SuperButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      MaterialEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      MaterialEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.fl_verify_code;
      FrameLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      XUIAlphaTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      XUIAlphaTextView privacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (privacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      XUIAlphaTextView userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.web_err;
      // Kept as a plain View because it is an included layout's root;
      // IncludeAgentWebErrBinding.bind types its contents next.
      View webErr = ViewBindings.findChildViewById(rootView, id);
      if (webErr == null) {
        break missingId;
      }
      IncludeAgentWebErrBinding binding_webErr = IncludeAgentWebErrBinding.bind(webErr);

      id = R.id.webView;
      LinearLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the login layout's root to be a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, loginButton, protocolCheckBox,
          phoneNumber, verifyCode, verifyCodeLayout, forgetPassword, privacyProtocol, userProtocol,
          binding_webErr, webView);
    }
    // For example, if R.id.cb_protocol is missing, the block exits there before the phone lookup,
    // and only that id is reported even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
