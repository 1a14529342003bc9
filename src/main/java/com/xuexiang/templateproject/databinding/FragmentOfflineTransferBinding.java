/*
 * Binds the offline transfer layout, which holds six TextViews found by ID under a root
 * LinearLayout. They form three pairs whose IDs differ by a _text suffix. bind looks them up in a
 * fixed order and stops at the first missing one, throwing with that ID's resource name; inflate
 * creates the tree and delegates to bind. The private constructor sets each final field once.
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

public final class FragmentOfflineTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView tdmkfxjView;

  @NonNull
  public final TextView tdmkfxjTextView;

  @NonNull
  public final TextView tdmkfxtView;

  @NonNull
  public final TextView tdmkfxtTextView;

  private FragmentOfflineTransferBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView bankName, @NonNull TextView bankNameText, @NonNull TextView tdmkfxjView,
      @NonNull TextView tdmkfxjTextView, @NonNull TextView tdmkfxtView,
      @NonNull TextView tdmkfxtTextView) {
    this.rootLayout = rootLayout;
    this.bankName = bankName;
    this.bankNameText = bankNameText;
    this.tdmkfxjView = tdmkfxjView;
    this.tdmkfxjTextView = tdmkfxjTextView;
    this.tdmkfxtView = tdmkfxtView;
    this.tdmkfxtTextView = tdmkfxtTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentOfflineTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout parameters; addView attaches the root only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineTransferBinding bind(@NonNull View rootView) {
    int id;
    // For example, if off_tra_tdmkfxt is missing, the first four lookups succeed, the fifth breaks
    // out with id equal to R.id.off_tra_tdmkfxt, and the error names that ID; the sixth lookup is
    // never tried.
    missingId: {
      // Field names drop the off_tra_ prefix of the resource IDs (off_tra_tdmkfxj_text maps to
      // tdmkfxjTextView), so searching the layout XML needs the ID name, not the field name.
      id = R.id.off_tra_bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.off_tra_bankName_text;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.off_tra_tdmkfxj;
      TextView tdmkfxjView = ViewBindings.findChildViewById(rootView, id);
      if (tdmkfxjView == null) {
        break missingId;
      }

      id = R.id.off_tra_tdmkfxj_text;
      TextView tdmkfxjTextView = ViewBindings.findChildViewById(rootView, id);
      if (tdmkfxjTextView == null) {
        break missingId;
      }

      id = R.id.off_tra_tdmkfxt;
      TextView tdmkfxtView = ViewBindings.findChildViewById(rootView, id);
      if (tdmkfxtView == null) {
        break missingId;
      }

      id = R.id.off_tra_tdmkfxt_text;
      TextView tdmkfxtTextView = ViewBindings.findChildViewById(rootView, id);
      if (tdmkfxtTextView == null) {
        break missingId;
      }

      // All six views were found; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentOfflineTransferBinding((LinearLayout) rootView, bankName, bankNameText,
          tdmkfxjView, tdmkfxjTextView, tdmkfxtView, tdmkfxtTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
