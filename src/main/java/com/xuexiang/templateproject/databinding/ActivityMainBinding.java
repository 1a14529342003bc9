/*
 * Binds the activity_main layout: a DrawerLayout root holding an included main content layout and
 * a NavigationView. inflate builds the tree and calls bind. bind checks include_main, binds that
 * included view through LayoutMainContentBinding.bind, then checks nav_view. It throws naming the
 * first id it cannot find.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.xuexiang.templateproject.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutMainContentBinding includeMain;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LayoutMainContentBinding includeMain, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeMain = includeMain;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. addView attaches only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    missingId: {
      View includeMain = ViewBindings.findChildViewById(rootView, R.id.include_main);
      if (includeMain == null) {
        id = R.id.include_main;
        break missingId;
      }
      // The included view gets its own binding, built before nav_view is looked up. includeMain
      // holds this binding, not the raw view.
      LayoutMainContentBinding binding_includeMain = LayoutMainContentBinding.bind(includeMain);

      NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
      if (navView == null) {
        id = R.id.nav_view;
        break missingId;
      }

      // drawerLayout is the root view itself, cast to DrawerLayout, so drawerLayout and getRoot
      // return the same object. A root of another type throws ClassCastException at that first
      // cast, before any child lookup.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_includeMain,
          navView);
    }
    // Reached only through break. If include_main is missing, nav_view is never checked and only
    // include_main is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
