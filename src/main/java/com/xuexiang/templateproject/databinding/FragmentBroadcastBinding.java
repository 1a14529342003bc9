/*
 * Binds the fragment_broadcast layout, whose LinearLayout root must contain a LinearLayout with id
 * bro_layout and a Button with id fbc_add. inflate creates the tree without attaching it, adds it
 * to the parent if asked, and passes it to bind. bind finds both views under the root and returns
 * them as public final fields, or throws if either is absent.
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

public final class FragmentBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout broLayout;

  @NonNull
  public final Button fbcAdd;

  private FragmentBroadcastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout broLayout,
      @NonNull Button fbcAdd) {
    this.rootView = rootView;
    this.broLayout = broLayout;
    this.fbcAdd = fbcAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root for bind. A null parent
    // works only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both views are absent, the message names bro_layout, the
      // first one checked.
      LinearLayout broLayout = ViewBindings.findChildViewById(rootView, R.id.bro_layout);
      if (broLayout == null) {
        id = R.id.bro_layout;
        break missingId;
      }
      Button fbcAdd = ViewBindings.findChildViewById(rootView, R.id.fbc_add);
      if (fbcAdd == null) {
        id = R.id.fbc_add;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentBroadcastBinding((LinearLayout) rootView, broLayout, fbcAdd);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
