/*
 * Binds the fragment_score_records layout, which has two parallel sets of ids: getScore,
 * getScoreBottom and getScoreLayout, and the matching put ones. inflate builds the tree and passes
 * it to bind. bind looks up all six ids in order and either returns a holder of final references
 * or throws on the first one that is missing.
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
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Only bind creates instances, through the private constructor; each instance keeps the views of
 * one inflated tree.
 */
public final class FragmentScoreRecordsBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  /**
   * The field names begin with get and put but are plain fields, not accessor methods, so callers
   * read them directly, for example binding.getScore.setText(...).
   */
  @NonNull
  public final TextView getScore;

  @NonNull
  public final TextView getScoreBottom;

  @NonNull
  public final LinearLayout getScoreLayout;

  @NonNull
  public final TextView putScore;

  @NonNull
  public final TextView putScoreBottom;

  @NonNull
  public final LinearLayout putScoreLayout;

  private FragmentScoreRecordsBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView getScore, @NonNull TextView getScoreBottom,
      @NonNull LinearLayout getScoreLayout, @NonNull TextView putScore,
      @NonNull TextView putScoreBottom, @NonNull LinearLayout putScoreLayout) {
    this.rootView = rootView;
    this.getScore = getScore;
    this.getScoreBottom = getScoreBottom;
    this.getScoreLayout = getScoreLayout;
    this.putScore = putScore;
    this.putScoreBottom = putScoreBottom;
    this.putScoreLayout = putScoreLayout;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing, the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentScoreRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The three get views are checked before the three put views, and the first failure in this
      // order is the one reported.
      id = R.id.getScore;
      TextView getScore = ViewBindings.findChildViewById(rootView, id);
      if (getScore == null) {
        break missingId;
      }

      id = R.id.getScoreBottom;
      TextView getScoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (getScoreBottom == null) {
        break missingId;
      }

      id = R.id.getScoreLayout;
      LinearLayout getScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (getScoreLayout == null) {
        break missingId;
      }

      id = R.id.putScore;
      TextView putScore = ViewBindings.findChildViewById(rootView, id);
      if (putScore == null) {
        break missingId;
      }

      id = R.id.putScoreBottom;
      TextView putScoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (putScoreBottom == null) {
        break missingId;
      }

      id = R.id.putScoreLayout;
      LinearLayout putScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (putScoreLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because four of the six views are
      // TextViews, swapping two of them would still compile and silently mix up the fields.
      return new FragmentScoreRecordsBinding((PercentLinearLayout) rootView, getScore,
          getScoreBottom, getScoreLayout, putScore, putScoreBottom, putScoreLayout);
    }
    // id holds the lookup that broke out of the block, and its resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
