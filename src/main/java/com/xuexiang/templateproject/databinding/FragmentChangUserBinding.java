/*
 * Binds the fragment_chang_user layout, whose LinearLayout root must contain a Button with id
 * addOther and a LinearLayout with id userLayout. inflate creates the tree detached, attaches it
 * to the parent if asked, and passes it to bind. bind finds both views or throws naming the first
 * missing one.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

public final class FragmentChangUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addOther;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private, so in this code instances come only from bind with both views already resolved and
   * non-null.
   */
  private FragmentChangUserBinding(@NonNull LinearLayout rootView, @NonNull Button addOther,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.addOther = addOther;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned for bind. A null parent is valid only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_chang_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // addOther is checked before userLayout. If both are absent, the message names addOther.
      Button addOther = ViewBindings.findChildViewById(rootView, R.id.addOther);
      if (addOther == null) {
        id = R.id.addOther;
        break missingId;
      }
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, R.id.userLayout);
      if (userLayout == null) {
        id = R.id.userLayout;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new FragmentChangUserBinding((LinearLayout) rootView, addOther, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
