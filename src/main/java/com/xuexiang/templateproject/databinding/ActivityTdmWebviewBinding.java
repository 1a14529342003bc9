/*
 * Binds the activity_tdm_webview layout: seven required children under a PercentRelativeLayout
 * root, two of them included layouts. inflate builds the tree from the layout resource and passes
 * it to bind. bind looks up the children in a fixed order and wraps each included view in its own
 * binding as soon as it is found. It returns the complete binding or throws naming the first id
 * that is absent.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class ActivityTdmWebviewBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Built from the view with id more by IncludeAgentWebMoreBinding.bind; it holds that child
   * binding, not the raw view.
   */
  @NonNull
  public final IncludeAgentWebMoreBinding moreInclude;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final TextView scanResult;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Built the same way from the view with id web_err, by IncludeAgentWebErrBinding.bind.
   */
  @NonNull
  public final IncludeAgentWebErrBinding webErrInclude;

  /**
   * This is a LinearLayout found by id web_view.
   */
  @NonNull
  public final LinearLayout webView;

  private ActivityTdmWebviewBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull IncludeAgentWebMoreBinding moreInclude, @NonNull Button moreButton,
      @NonNull TextView scanResult, @NonNull TextView title, @NonNull LinearLayout topLayout,
      @NonNull IncludeAgentWebErrBinding webErrInclude, @NonNull LinearLayout webView) {
    this.rootView = rootView;
    this.moreInclude = moreInclude;
    this.moreButton = moreButton;
    this.scanResult = scanResult;
    this.title = title;
    this.topLayout = topLayout;
    this.webErrInclude = webErrInclude;
    this.webView = webView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTdmWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTdmWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. attachToParent true adds the view through addView,
    // so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tdm_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTdmWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      View more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        id = R.id.more;
        break missingId;
      }
      // The include is bound right after it is found, so this runs before more_btn and the later
      // children are checked.
      IncludeAgentWebMoreBinding binding_more = IncludeAgentWebMoreBinding.bind(more);

      // Checks run in this order: more, more_btn, scanResult, title, top_layout, web_err,
      // web_view. For example, with title and web_view both absent, the exception names title.
      Button moreButton = ViewBindings.findChildViewById(rootView, R.id.more_btn);
      if (moreButton == null) {
        id = R.id.more_btn;
        break missingId;
      }

      TextView scanResult = ViewBindings.findChildViewById(rootView, R.id.scanResult);
      if (scanResult == null) {
        id = R.id.scanResult;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);
      if (topLayout == null) {
        id = R.id.top_layout;
        break missingId;
      }

      View webErr = ViewBindings.findChildViewById(rootView, R.id.web_err);
      if (webErr == null) {
        id = R.id.web_err;
        break missingId;
      }
      // Like more, the web_err include is bound as soon as it is found, before web_view is looked
      // up.
      IncludeAgentWebErrBinding binding_webErr = IncludeAgentWebErrBinding.bind(webErr);

      LinearLayout webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        id = R.id.web_view;
        break missingId;
      }

      // The root must be a PercentRelativeLayout for this cast to succeed.
      return new ActivityTdmWebviewBinding((PercentRelativeLayout) rootView, binding_more,
          moreButton, scanResult, title, topLayout, binding_webErr, webView);
    }
    // Reached only through break, with id holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
