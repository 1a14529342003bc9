/*
 * Binds the red-envelope screen, whose root is a PercentLinearLayout with radio choices for give
 * and withdrawal, their containers, several text fields, two submit buttons, an amount input and
 * an included number keypad. inflate builds the tree and calls bind. bind resolves twenty-one ids
 * in a fixed order and wraps the keypad view in its own nested binding. Construction succeeds only
 * when every lookup returns a view, so later code can use any field without null checks.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class FragmentGiveRedBinding implements ViewBinding {
  /**
   * Typed as the percent-layout class, and getRoot returns the same type, so callers get
   * percent-specific methods without casting.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  /**
   * RadioButton found under R.id.RedEnvelopeGive; its container RedEnvelopeGiveLayout is a
   * separate view with its own id.
   */
  @NonNull
  public final RadioButton RedEnvelopeGive;

  @NonNull
  public final PercentLinearLayout RedEnvelopeGiveLayout;

  @NonNull
  public final RadioButton RedEnvelopeWithdrawal;

  @NonNull
  public final PercentLinearLayout RedEnvelopeWithdrawalLayout;

  @NonNull
  public final TextView cashRecord;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LinearLayout giveIDLayout;

  /**
   * A PercentRelativeLayout, a different class from the root, so the XML must declare the matching
   * percent type under R.id.layout or the typed lookup fails.
   */
  @NonNull
  public final PercentRelativeLayout layout;

  /**
   * Nested binding for the included keypad; its keys are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutNumberKeyBinding numberKey;

  /**
   * Looked up independently of the two RadioButtons; bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup redEnvelopeService;

  /**
   * redMoney and redMoney2 are distinct ids, as are redValue and redValue2; each pair must exist
   * separately in the layout.
   */
  @NonNull
  public final TextView redMoney;

  @NonNull
  public final TextView redMoney2;

  @NonNull
  public final TextView redRecord;

  @NonNull
  public final TextView redStyleStr;

  @NonNull
  public final TextView redValue;

  @NonNull
  public final TextView redValue2;

  @NonNull
  public final LinearLayout redValueLayout;

  @NonNull
  public final Button submitGive;

  @NonNull
  public final Button submitWithdrawal;

  @NonNull
  public final TextView tdmID;

  /**
   * The only EditText in this binding; the other text fields are TextViews.
   */
  @NonNull
  public final EditText withdrawalValue;

  /**
   * Twenty-two parameters, six of them consecutive TextViews, so a misordered argument would
   * compile but bind the wrong text field.
   */
  private FragmentGiveRedBinding(@NonNull PercentLinearLayout rootView,
      @NonNull RadioButton RedEnvelopeGive,
      @NonNull PercentLinearLayout RedEnvelopeGiveLayout,
      @NonNull RadioButton RedEnvelopeWithdrawal,
      @NonNull PercentLinearLayout RedEnvelopeWithdrawalLayout, @NonNull TextView cashRecord,
      @NonNull TextView forgotPassword, @NonNull LinearLayout giveIDLayout,
      @NonNull PercentRelativeLayout layout, @NonNull LayoutNumberKeyBinding numberKey,
      @NonNull RadioGroup redEnvelopeService, @NonNull TextView redMoney,
      @NonNull TextView redMoney2, @NonNull TextView redRecord, @NonNull TextView redStyleStr,
      @NonNull TextView redValue, @NonNull TextView redValue2,
      @NonNull LinearLayout redValueLayout, @NonNull Button submitGive,
      @NonNull Button submitWithdrawal, @NonNull TextView tdmID,
      @NonNull EditText withdrawalValue) {
    this.rootView = rootView;
    this.RedEnvelopeGive = RedEnvelopeGive;
    this.RedEnvelopeGiveLayout = RedEnvelopeGiveLayout;
    this.RedEnvelopeWithdrawal = RedEnvelopeWithdrawal;
    this.RedEnvelopeWithdrawalLayout = RedEnvelopeWithdrawalLayout;
    this.cashRecord = cashRecord;
    this.forgotPassword = forgotPassword;
    this.giveIDLayout = giveIDLayout;
    this.layout = layout;
    this.numberKey = numberKey;
    this.redEnvelopeService = redEnvelopeService;
    this.redMoney = redMoney;
    this.redMoney2 = redMoney2;
    this.redRecord = redRecord;
    this.redStyleStr = redStyleStr;
    this.redValue = redValue;
    this.redValue2 = redValue2;
    this.redValueLayout = redValueLayout;
    this.submitGive = submitGive;
    this.submitWithdrawal = submitWithdrawal;
    this.tdmID = tdmID;
    this.withdrawalValue = withdrawalValue;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true; a null
    // parent in that case fails in addView.
    View root = inflater.inflate(R.layout.fragment_give_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveRedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so the error path below always reports the id
    // that was not found.
    missingId: {
      id = R.id.RedEnvelopeGive;
      // Assignment to a typed local performs an unchecked cast; a view of another class under this
      // id throws ClassCastException rather than the missing-id error.
      RadioButton RedEnvelopeGive = ViewBindings.findChildViewById(rootView, id);
      if (RedEnvelopeGive == null) {
        break missingId;
      }

      id = R.id.RedEnvelopeGiveLayout;
      PercentLinearLayout RedEnvelopeGiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (RedEnvelopeGiveLayout == null) {
        break missingId;
      }

      id = R.id.RedEnvelopeWithdrawal;
      RadioButton RedEnvelopeWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (RedEnvelopeWithdrawal == null) {
        break missingId;
      }

      id = R.id.RedEnvelopeWithdrawalLayout;
      PercentLinearLayout RedEnvelopeWithdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (RedEnvelopeWithdrawalLayout == null) {
        break missingId;
      }

      id = R.id.cashRecord;
      TextView cashRecord = ViewBindings.findChildViewById(rootView, id);
      if (cashRecord == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.giveIDLayout;
      LinearLayout giveIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveIDLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      PercentRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.numberKey;
      // Kept as a plain View because it is an included layout's root; its typed children come from
      // the nested bind.
      View numberKey = ViewBindings.findChildViewById(rootView, id);
      if (numberKey == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a problem inside the keypad surfaces before later
      // ids of this layout are checked.
      LayoutNumberKeyBinding binding_numberKey = LayoutNumberKeyBinding.bind(numberKey);

      id = R.id.redEnvelopeService;
      RadioGroup redEnvelopeService = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeService == null) {
        break missingId;
      }

      id = R.id.redMoney;
      TextView redMoney = ViewBindings.findChildViewById(rootView, id);
      if (redMoney == null) {
        break missingId;
      }

      id = R.id.redMoney2;
      TextView redMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (redMoney2 == null) {
        break missingId;
      }

      id = R.id.redRecord;
      TextView redRecord = ViewBindings.findChildViewById(rootView, id);
      if (redRecord == null) {
        break missingId;
      }

      id = R.id.redStyleStr;
      TextView redStyleStr = ViewBindings.findChildViewById(rootView, id);
      if (redStyleStr == null) {
        break missingId;
      }

      id = R.id.redValue;
      TextView redValue = ViewBindings.findChildViewById(rootView, id);
      if (redValue == null) {
        break missingId;
      }

      id = R.id.redValue2;
      TextView redValue2 = ViewBindings.findChildViewById(rootView, id);
      if (redValue2 == null) {
        break missingId;
      }

      id = R.id.redValueLayout;
      LinearLayout redValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (redValueLayout == null) {
        break missingId;
      }

      id = R.id.submitGive;
      Button submitGive = ViewBindings.findChildViewById(rootView, id);
      if (submitGive == null) {
        break missingId;
      }

      id = R.id.submitWithdrawal;
      Button submitWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (submitWithdrawal == null) {
        break missingId;
      }

      id = R.id.tdmID;
      TextView tdmID = ViewBindings.findChildViewById(rootView, id);
      if (tdmID == null) {
        break missingId;
      }

      id = R.id.withdrawalValue;
      EditText withdrawalValue = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalValue == null) {
        break missingId;
      }

      // Casting rootView to PercentLinearLayout requires the layout's root to be exactly that
      // class or a subclass of it.
      return new FragmentGiveRedBinding((PercentLinearLayout) rootView, RedEnvelopeGive,
          RedEnvelopeGiveLayout, RedEnvelopeWithdrawal, RedEnvelopeWithdrawalLayout, cashRecord,
          forgotPassword, giveIDLayout, layout, binding_numberKey, redEnvelopeService, redMoney,
          redMoney2, redRecord, redStyleStr, redValue, redValue2, redValueLayout, submitGive,
          submitWithdrawal, tdmID, withdrawalValue);
    }
    // For example, if every view up to redMoney is present but redMoney2 is missing, id is
    // R.id.redMoney2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
