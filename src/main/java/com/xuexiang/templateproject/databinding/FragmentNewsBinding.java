/*
 * Gives typed access to the views of the news fragment layout. inflate builds the view tree and
 * hands its root to bind, which finds each required child by ID among the root's children. bind
 * also wraps four included layouts (date, orders, turnover and the web error layout) in their own
 * binding classes, then stores everything in final fields. Either entry point returns a fully
 * populated instance or throws, so callers can use every field without null checks; getRoot
 * returns the same PercentRelativeLayout that bind received.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridelix.banner.HBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootLayout;

  @NonNull
  public final ImageView advBusiness;

  @NonNull
  public final HBanner banner;

  @NonNull
  public final LayoutNewsDateBinding date;

  @NonNull
  public final TextView isBranchShop;

  /**
   * Refers to the same object as rootLayout, because bind casts the root view itself into this
   * field instead of looking up a child.
   */
  @NonNull
  public final PercentRelativeLayout newsLayout;

  @NonNull
  public final NewsOrdersBinding newsOrders;

  @NonNull
  public final NewsTurnoverBinding newsTurnover;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeAgentWebErrBinding webErr;

  @NonNull
  public final LinearLayout webView;

  private FragmentNewsBinding(@NonNull PercentRelativeLayout rootLayout,
      @NonNull ImageView advBusiness, @NonNull HBanner banner, @NonNull LayoutNewsDateBinding date,
      @NonNull TextView isBranchShop, @NonNull PercentRelativeLayout newsLayout,
      @NonNull NewsOrdersBinding newsOrders, @NonNull NewsTurnoverBinding newsTurnover,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeAgentWebErrBinding webErr,
      @NonNull LinearLayout webView) {
    this.rootLayout = rootLayout;
    this.advBusiness = advBusiness;
    this.banner = banner;
    this.date = date;
    this.isBranchShop = isBranchShop;
    this.newsLayout = newsLayout;
    this.newsOrders = newsOrders;
    this.newsTurnover = newsTurnover;
    this.refresh = refresh;
    this.webErr = webErr;
    this.webView = webView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters and bind
    // always receives this layout's own root; attaching, when asked, is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the ID
    // being searched, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.advBusiness;
      ImageView advBusiness = ViewBindings.findChildViewById(rootView, id);
      if (advBusiness == null) {
        break missingId;
      }

      id = R.id.banner;
      HBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.date;
      // Included layouts are fetched as a plain View and then passed to their own binding's bind,
      // which treats the include's root as its root; this runs before the later IDs are checked.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      LayoutNewsDateBinding binding_date = LayoutNewsDateBinding.bind(date);

      id = R.id.isBranchShop;
      TextView isBranchShop = ViewBindings.findChildViewById(rootView, id);
      if (isBranchShop == null) {
        break missingId;
      }

      // The root itself rather than a child, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the layout root is not a PercentRelativeLayout.
      PercentRelativeLayout newsLayout = (PercentRelativeLayout) rootView;

      id = R.id.news_orders;
      View newsOrders = ViewBindings.findChildViewById(rootView, id);
      if (newsOrders == null) {
        break missingId;
      }
      NewsOrdersBinding binding_newsOrders = NewsOrdersBinding.bind(newsOrders);

      id = R.id.news_turnover;
      View newsTurnover = ViewBindings.findChildViewById(rootView, id);
      if (newsTurnover == null) {
        break missingId;
      }
      NewsTurnoverBinding binding_newsTurnover = NewsTurnoverBinding.bind(newsTurnover);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.web_err;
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

      // Reached only after all nine lookups succeed; the same root object is passed both as
      // rootLayout and as newsLayout.
      return new FragmentNewsBinding((PercentRelativeLayout) rootView, advBusiness, banner,
          binding_date, isBranchShop, newsLayout, binding_newsOrders, binding_newsTurnover, refresh,
          binding_webErr, webView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example
    // ending in id/banner when the banner lookup failed, so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
