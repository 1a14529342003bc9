/*
 * Binds the notice fragment layout. bind finds the notice container and the refresh layout among
 * the root's children and throws if either is absent, while inflate builds the view tree and
 * passes its root to bind. The root is kept as a PercentLinearLayout and returned by getRoot.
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
import com.zhy.android.percent.support.PercentLinearLayout;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootLayout;

  @NonNull
  public final LinearLayout noticeNews;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentNoticeBinding(@NonNull PercentLinearLayout rootLayout,
      @NonNull LinearLayout noticeNews, @NonNull SmartRefreshLayout refresh) {
    this.rootLayout = rootLayout;
    this.noticeNews = noticeNews;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root; when attachToParent is true the root
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id left at the missing view's ID; noticeNews is
    // checked before refresh, so if both are absent the message names noticeNews.
    missingId: {
      id = R.id.noticeNews;
      LinearLayout noticeNews = ViewBindings.findChildViewById(rootView, id);
      if (noticeNews == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a PercentLinearLayout.
      return new FragmentNoticeBinding((PercentLinearLayout) rootView, noticeNews, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
