/*
 * Binds a PercentLinearLayout root to twelve required TextView children found by id. bind looks
 * them up one by one in a fixed order, with OldOriginal first and the rest following the field
 * order. At the first null it leaves the labelled block and throws an exception naming that id.
 * When all twelve are found, it passes them in the same order to the private constructor.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class IncludeNewsCustomerBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  /**
   * This field keeps the capital letter of its id, OldOriginal. It is a different view from
   * oldCustomer and oldText.
   */
  @NonNull
  public final TextView OldOriginal;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView newsCustomer;

  @NonNull
  public final TextView newsOriginal;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView oldCustomer;

  @NonNull
  public final TextView oldText;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView promptBorder;

  @NonNull
  public final TextView returnCustomer;

  @NonNull
  public final TextView returnOriginal;

  @NonNull
  public final TextView returnText;

  /**
   * All twelve child parameters are TextView, so the compiler cannot catch two arguments swapped
   * in the call from bind. Each argument must line up with the field of the same name.
   */
  private IncludeNewsCustomerBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView OldOriginal, @NonNull TextView allText, @NonNull TextView newsCustomer,
      @NonNull TextView newsOriginal, @NonNull TextView newsText, @NonNull TextView oldCustomer,
      @NonNull TextView oldText, @NonNull TextView prompt, @NonNull TextView promptBorder,
      @NonNull TextView returnCustomer, @NonNull TextView returnOriginal,
      @NonNull TextView returnText) {
    this.rootView = rootView;
    this.OldOriginal = OldOriginal;
    this.allText = allText;
    this.newsCustomer = newsCustomer;
    this.newsOriginal = newsOriginal;
    this.newsText = newsText;
    this.oldCustomer = oldCustomer;
    this.oldText = oldText;
    this.prompt = prompt;
    this.promptBorder = promptBorder;
    this.returnCustomer = returnCustomer;
    this.returnOriginal = returnOriginal;
    this.returnText = returnText;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewsCustomerBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be named below.
    int id;
    // All twelve lookups share one exit. Any break skips the constructor call and lands on the
    // exception below.
    missingId: {
      id = R.id.OldOriginal;
      TextView OldOriginal = ViewBindings.findChildViewById(rootView, id);
      if (OldOriginal == null) {
        break missingId;
      }

      id = R.id.allText;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.newsCustomer;
      TextView newsCustomer = ViewBindings.findChildViewById(rootView, id);
      if (newsCustomer == null) {
        break missingId;
      }

      id = R.id.newsOriginal;
      TextView newsOriginal = ViewBindings.findChildViewById(rootView, id);
      if (newsOriginal == null) {
        break missingId;
      }

      id = R.id.newsText;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.oldCustomer;
      TextView oldCustomer = ViewBindings.findChildViewById(rootView, id);
      if (oldCustomer == null) {
        break missingId;
      }

      id = R.id.oldText;
      TextView oldText = ViewBindings.findChildViewById(rootView, id);
      if (oldText == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.promptBorder;
      TextView promptBorder = ViewBindings.findChildViewById(rootView, id);
      if (promptBorder == null) {
        break missingId;
      }

      id = R.id.returnCustomer;
      TextView returnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (returnCustomer == null) {
        break missingId;
      }

      id = R.id.returnOriginal;
      TextView returnOriginal = ViewBindings.findChildViewById(rootView, id);
      if (returnOriginal == null) {
        break missingId;
      }

      id = R.id.returnText;
      TextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast requires the root to be a
      // PercentLinearLayout, and the argument order matches the lookup order.
      return new IncludeNewsCustomerBinding((PercentLinearLayout) rootView, OldOriginal, allText,
          newsCustomer, newsOriginal, newsText, oldCustomer, oldText, prompt, promptBorder,
          returnCustomer, returnOriginal, returnText);
    }
    // Example: if the first eight views exist but promptBorder does not, id is R.id.promptBorder
    // here. The message names promptBorder even if returnText is also missing, because the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
