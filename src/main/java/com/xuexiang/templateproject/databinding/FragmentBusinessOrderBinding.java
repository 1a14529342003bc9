/*
 * Binds the fragment_business_order layout: a LinearLayout root containing a SmartRefreshLayout,
 * an included error layout exposed as its own binding, and LinearLayout containers. inflate
 * inflates the tree detached, optionally attaches it to the parent, then calls bind. bind resolves
 * the four children in field order and throws on the first missing id.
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

public final class FragmentBusinessOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lv;

  /**
   * The field is typed as SmartRefreshLayout. If the view with id refreshOrder has another type,
   * bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final SmartRefreshLayout refreshOrder;

  /**
   * This field holds the include's own binding, not a View. The error layout's children are
   * reached through it.
   */
  @NonNull
  public final IncludeAgentWebErrBinding webErr;

  /**
   * Held as a LinearLayout container. The binding exposes only the container, not any view placed
   * inside it.
   */
  @NonNull
  public final LinearLayout webView;

  private FragmentBusinessOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lv,
      @NonNull SmartRefreshLayout refreshOrder, @NonNull IncludeAgentWebErrBinding webErr,
      @NonNull LinearLayout webView) {
    this.rootView = rootView;
    this.lv = lv;
    this.refreshOrder = refreshOrder;
    this.webErr = webErr;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned for bind. parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_business_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout lv = ViewBindings.findChildViewById(rootView, R.id.lv);
      if (lv == null) {
        id = R.id.lv;
        break missingId;
      }
      SmartRefreshLayout refreshOrder = ViewBindings.findChildViewById(rootView, R.id.refreshOrder);
      if (refreshOrder == null) {
        id = R.id.refreshOrder;
        break missingId;
      }
      // Only the include's root is fetched here. IncludeAgentWebErrBinding.bind then handles its
      // children, and that happens before web_view is checked.
      View webErr = ViewBindings.findChildViewById(rootView, R.id.web_err);
      if (webErr == null) {
        id = R.id.web_err;
        break missingId;
      }
      IncludeAgentWebErrBinding binding_webErr = IncludeAgentWebErrBinding.bind(webErr);

      LinearLayout webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        id = R.id.web_view;
        break missingId;
      }
      // The instance is built only after all four lookups succeed and the cast of the root to
      // LinearLayout passes.
      return new FragmentBusinessOrderBinding((LinearLayout) rootView, lv, refreshOrder,
          binding_webErr, webView);
    }
    // id holds the first missing view's id, converted here to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
