/*
 * Binds a main screen layout rooted in a PercentFrameLayout to its bottom navigation bar, toolbar
 * and view pager. bind finds each of the three children by ID in order and builds the binding
 * through the private constructor. If any child is absent, it throws a NullPointerException naming
 * the first missing ID.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentFrameLayout;

public final class LayoutMainContentBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private LayoutMainContentBinding(@NonNull PercentFrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainContentBinding bind(@NonNull View rootView) {
    // The ID is reassigned before each lookup, so when a lookup fails it still names the view that
    // was not found.
    int id;
    // A break from this block skips the return and reaches the throw. A missing bottom_navigation
    // is reported before toolbar or view_pager, even if those are missing too.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The View passed to bind must be a PercentFrameLayout, or this cast throws a
      // ClassCastException after all three children are found.
      return new LayoutMainContentBinding((PercentFrameLayout) rootView, bottomNavigation, toolbar,
          viewPager);
    }
    // getResourceName gives the full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
