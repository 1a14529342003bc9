/*
 * Holds typed references to the views of the about layout so callers skip repeated id lookups.
 * inflate builds the layout unattached, optionally adds it to the given parent, and hands it to
 * bind. bind looks up the group list and the two text views by id in a fixed order and passes them
 * to the private constructor. If any lookup fails, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a binding is never built with a null child.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final XUIGroupListView aboutList;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private FragmentAboutBinding(@NonNull LinearLayout root, @NonNull XUIGroupListView aboutList,
      @NonNull TextView copyrightText, @NonNull TextView versionText) {
    this.root = root;
    this.aboutList = aboutList;
    this.copyrightText = copyrightText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's own
    // root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, despite its annotation, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.about_list;
      XUIGroupListView aboutList = ViewBindings.findChildViewById(rootView, id);
      if (aboutList == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a different root type would
      // throw ClassCastException here.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutList, copyrightText,
          versionText);
    }
    // id still holds the value set just before the failed lookup; for example, if tv_copyright is
    // absent, about_list was already found and the message names tv_copyright.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
