/*
 * Binds the profile fragment layout: five SuperTextView rows, a RadiusImageView, an included web
 * error layout and a LinearLayout container, all found by ID under a root LinearLayout. bind
 * checks them in a fixed order and throws on the first missing one, using its resource name. The
 * included error layout is passed to IncludeAgentWebErrBinding.bind and kept as webErrBinding.
 * inflate creates the view tree and delegates to bind.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SuperTextView aboutUs;

  @NonNull
  public final SuperTextView headImage;

  @NonNull
  public final SuperTextView menuAbout;

  @NonNull
  public final SuperTextView menuSettings;

  @NonNull
  public final SuperTextView notice;

  @NonNull
  public final RadiusImageView rivHeadPic;

  /**
   * Holds the nested binding, not the view itself; its root is the view found under R.id.web_err,
   * so the field name does not match the ID.
   */
  @NonNull
  public final IncludeAgentWebErrBinding webErrBinding;

  @NonNull
  public final LinearLayout webView;

  private FragmentProfileBinding(@NonNull LinearLayout rootLayout,
      @NonNull SuperTextView aboutUs, @NonNull SuperTextView headImage,
      @NonNull SuperTextView menuAbout, @NonNull SuperTextView menuSettings,
      @NonNull SuperTextView notice, @NonNull RadiusImageView rivHeadPic,
      @NonNull IncludeAgentWebErrBinding webErrBinding, @NonNull LinearLayout webView) {
    this.rootLayout = rootLayout;
    this.aboutUs = aboutUs;
    this.headImage = headImage;
    this.menuAbout = menuAbout;
    this.menuSettings = menuSettings;
    this.notice = notice;
    this.rivHeadPic = rivHeadPic;
    this.webErrBinding = webErrBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets this layout's root; parent is added to only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id holding that view's ID, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.aboutUs;
      SuperTextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      // headImage is a SuperTextView row here, separate from the RadiusImageView found under
      // R.id.riv_head_pic.
      id = R.id.headImage;
      SuperTextView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.menu_about;
      SuperTextView menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      SuperTextView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.notice;
      SuperTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (rivHeadPic == null) {
        break missingId;
      }

      id = R.id.web_err;
      // Fetched as a plain View because only the nested binding needs its type; the nested bind
      // runs before webView is looked up.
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

      // Reached only when all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentProfileBinding((LinearLayout) rootView, aboutUs, headImage, menuAbout,
          menuSettings, notice, rivHeadPic, binding_webErr, webView);
    }
    // getResourceName gives the full package:type/entry name, for example ending in id/menu_about
    // if that row was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
