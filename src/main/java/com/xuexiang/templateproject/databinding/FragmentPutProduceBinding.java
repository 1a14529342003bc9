/*
 * Turns the fragment_put_produce layout into one object holding a typed, final reference to every
 * view the layout gives an id to, so callers reach the form's fields, switches and buttons without
 * their own findViewById calls. inflate builds the view tree from the layout resource and passes
 * it to bind, and bind can also be called alone on a tree inflated elsewhere. bind looks up each
 * id in a fixed order. It then either hands all results to the private constructor or stops at the
 * first id it cannot find and throws, naming that id. Instances share nothing; each holds only the
 * views of the tree it was bound to.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Instances exist only through inflate or bind, since the constructor is private. All fields are
 * final, so a binding always points at the one view tree it was made from, and a new tree needs a
 * new binding.
 */
public final class FragmentPutProduceBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind receives it as a plain View and casts it, so
   * the layout's root element has to be a PercentLinearLayout.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  /**
   * Each public field below is set from the view whose id has the same name. None can be null once
   * bind returns, because bind throws rather than leave a field empty.
   */
  @NonNull
  public final EditText CostPrice;

  @NonNull
  public final LinearLayout CostPriceLayout;

  @NonNull
  public final EditText DeductRedPack;

  @NonNull
  public final LinearLayout DeductRedPackLayout;

  @NonNull
  public final EditText GiveRed;

  @NonNull
  public final LinearLayout GiveRedLayout;

  @NonNull
  public final TextView NowStock;

  @NonNull
  public final EditText Standard;

  @NonNull
  public final LinearLayout StandardLayout;

  @NonNull
  public final Button StockAdd;

  @NonNull
  public final EditText StockEdi;

  @NonNull
  public final LinearLayout StockLayout;

  @NonNull
  public final Button StockReduce;

  @NonNull
  public final EditText Unit;

  @NonNull
  public final LinearLayout UnitLayout;

  @NonNull
  public final Switch activityOff;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button coverButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final Button deleteProduce;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final EditText introduction;

  /**
   * A nested PercentLinearLayout found by id inside the tree; it is a separate field from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final PercentLinearLayout layout;

  @NonNull
  public final Switch moreOff;

  @NonNull
  public final EditText name;

  @NonNull
  public final Switch off;

  @NonNull
  public final Button putProduce;

  @NonNull
  public final PercentRelativeLayout ralativeLayout;

  @NonNull
  public final Button record;

  @NonNull
  public final EditText remake;

  @NonNull
  public final LinearLayout remakeLayout;

  @NonNull
  public final Button saveProduce;

  @NonNull
  public final EditText sellPrice;

  @NonNull
  public final LinearLayout sellPriceLayout;

  @NonNull
  public final TextView startDate;

  /**
   * Only stores its arguments, because bind has already checked that none is missing. The argument
   * order in bind's final call must match this parameter list exactly. Swapping views of different
   * types fails to compile, but swapping two of the same type, such as two EditTexts, would
   * silently put views in the wrong fields.
   */
  private FragmentPutProduceBinding(@NonNull PercentLinearLayout rootView,
      @NonNull EditText CostPrice, @NonNull LinearLayout CostPriceLayout,
      @NonNull EditText DeductRedPack, @NonNull LinearLayout DeductRedPackLayout,
      @NonNull EditText GiveRed, @NonNull LinearLayout GiveRedLayout,
      @NonNull TextView NowStock, @NonNull EditText Standard,
      @NonNull LinearLayout StandardLayout, @NonNull Button StockAdd,
      @NonNull EditText StockEdi, @NonNull LinearLayout StockLayout,
      @NonNull Button StockReduce, @NonNull EditText Unit, @NonNull LinearLayout UnitLayout,
      @NonNull Switch activityOff, @NonNull EditText code, @NonNull Button coverButton,
      @NonNull ImageView coverImage, @NonNull LinearLayout date, @NonNull Button deleteProduce,
      @NonNull TextView endDate, @NonNull EditText introduction,
      @NonNull PercentLinearLayout layout, @NonNull Switch moreOff, @NonNull EditText name,
      @NonNull Switch off, @NonNull Button putProduce, @NonNull PercentRelativeLayout ralativeLayout,
      @NonNull Button record, @NonNull EditText remake, @NonNull LinearLayout remakeLayout,
      @NonNull Button saveProduce, @NonNull EditText sellPrice,
      @NonNull LinearLayout sellPriceLayout, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.CostPrice = CostPrice;
    this.CostPriceLayout = CostPriceLayout;
    this.DeductRedPack = DeductRedPack;
    this.DeductRedPackLayout = DeductRedPackLayout;
    this.GiveRed = GiveRed;
    this.GiveRedLayout = GiveRedLayout;
    this.NowStock = NowStock;
    this.Standard = Standard;
    this.StandardLayout = StandardLayout;
    this.StockAdd = StockAdd;
    this.StockEdi = StockEdi;
    this.StockLayout = StockLayout;
    this.StockReduce = StockReduce;
    this.Unit = Unit;
    this.UnitLayout = UnitLayout;
    this.activityOff = activityOff;
    this.code = code;
    this.coverButton = coverButton;
    this.coverImage = coverImage;
    this.date = date;
    this.deleteProduce = deleteProduce;
    this.endDate = endDate;
    this.introduction = introduction;
    this.layout = layout;
    this.moreOff = moreOff;
    this.name = name;
    this.off = off;
    this.putProduce = putProduce;
    this.ralativeLayout = ralativeLayout;
    this.record = record;
    this.remake = remake;
    this.remakeLayout = remakeLayout;
    this.saveProduce = saveProduce;
    this.sellPrice = sellPrice;
    this.sellPriceLayout = sellPriceLayout;
    this.startDate = startDate;
  }

  /**
   * Narrows the interface's View return type to PercentLinearLayout, so callers can use that type
   * without a cast.
   */
  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, since a true flag calls parent.addView directly.
   */
  @NonNull
  public static FragmentPutProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from parent without adding the root to it; the add, if requested, is done separately with
    // addView.
    View root = inflater.inflate(R.layout.fragment_put_produce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. Each lookup that finds nothing breaks out of the labelled
   * block, leaving id set to the id that failed. When all lookups succeed, the return inside the
   * block is reached and the code after the block never runs.
   */
  @NonNull
  public static FragmentPutProduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported. For example, if CostPrice is found but CostPriceLayout is not, the
      // break leaves id equal to R.id.CostPriceLayout and the message names that id.
      id = R.id.CostPrice;
      // findChildViewById is generic, so its result is cast to the declared type here. A view that
      // has this id but a different class fails with ClassCastException rather than the
      // missing-view error below.
      EditText CostPrice = ViewBindings.findChildViewById(rootView, id);
      if (CostPrice == null) {
        break missingId;
      }

      id = R.id.CostPriceLayout;
      LinearLayout CostPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (CostPriceLayout == null) {
        break missingId;
      }

      id = R.id.DeductRedPack;
      EditText DeductRedPack = ViewBindings.findChildViewById(rootView, id);
      if (DeductRedPack == null) {
        break missingId;
      }

      id = R.id.DeductRedPackLayout;
      LinearLayout DeductRedPackLayout = ViewBindings.findChildViewById(rootView, id);
      if (DeductRedPackLayout == null) {
        break missingId;
      }

      id = R.id.GiveRed;
      EditText GiveRed = ViewBindings.findChildViewById(rootView, id);
      if (GiveRed == null) {
        break missingId;
      }

      id = R.id.GiveRedLayout;
      LinearLayout GiveRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (GiveRedLayout == null) {
        break missingId;
      }

      id = R.id.NowStock;
      TextView NowStock = ViewBindings.findChildViewById(rootView, id);
      if (NowStock == null) {
        break missingId;
      }

      id = R.id.Standard;
      EditText Standard = ViewBindings.findChildViewById(rootView, id);
      if (Standard == null) {
        break missingId;
      }

      id = R.id.StandardLayout;
      LinearLayout StandardLayout = ViewBindings.findChildViewById(rootView, id);
      if (StandardLayout == null) {
        break missingId;
      }

      id = R.id.StockAdd;
      Button StockAdd = ViewBindings.findChildViewById(rootView, id);
      if (StockAdd == null) {
        break missingId;
      }

      id = R.id.StockEdi;
      EditText StockEdi = ViewBindings.findChildViewById(rootView, id);
      if (StockEdi == null) {
        break missingId;
      }

      id = R.id.StockLayout;
      LinearLayout StockLayout = ViewBindings.findChildViewById(rootView, id);
      if (StockLayout == null) {
        break missingId;
      }

      id = R.id.StockReduce;
      Button StockReduce = ViewBindings.findChildViewById(rootView, id);
      if (StockReduce == null) {
        break missingId;
      }

      id = R.id.Unit;
      EditText Unit = ViewBindings.findChildViewById(rootView, id);
      if (Unit == null) {
        break missingId;
      }

      id = R.id.UnitLayout;
      LinearLayout UnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (UnitLayout == null) {
        break missingId;
      }

      id = R.id.activityOff;
      Switch activityOff = ViewBindings.findChildViewById(rootView, id);
      if (activityOff == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.coverButton;
      Button coverButton = ViewBindings.findChildViewById(rootView, id);
      if (coverButton == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteProduce;
      Button deleteProduce = ViewBindings.findChildViewById(rootView, id);
      if (deleteProduce == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.introduction;
      EditText introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.layout;
      PercentLinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.moreOff;
      Switch moreOff = ViewBindings.findChildViewById(rootView, id);
      if (moreOff == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.off;
      Switch off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.putProduce;
      Button putProduce = ViewBindings.findChildViewById(rootView, id);
      if (putProduce == null) {
        break missingId;
      }

      id = R.id.ralativeLayout;
      PercentRelativeLayout ralativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ralativeLayout == null) {
        break missingId;
      }

      id = R.id.record;
      Button record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.remake;
      EditText remake = ViewBindings.findChildViewById(rootView, id);
      if (remake == null) {
        break missingId;
      }

      id = R.id.remakeLayout;
      LinearLayout remakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remakeLayout == null) {
        break missingId;
      }

      id = R.id.saveProduce;
      Button saveProduce = ViewBindings.findChildViewById(rootView, id);
      if (saveProduce == null) {
        break missingId;
      }

      id = R.id.sellPrice;
      EditText sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.sellPriceLayout;
      LinearLayout sellPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceLayout == null) {
        break missingId;
      }

      // Last check; once it passes, every local is non-null and the constructor can be called.
      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a PercentLinearLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new FragmentPutProduceBinding((PercentLinearLayout) rootView, CostPrice,
          CostPriceLayout, DeductRedPack, DeductRedPackLayout, GiveRed, GiveRedLayout, NowStock,
          Standard, StandardLayout, StockAdd, StockEdi, StockLayout, StockReduce, Unit, UnitLayout,
          activityOff, code, coverButton, coverImage, date, deleteProduce, endDate, introduction,
          layout, moreOff, name, off, putProduce, ralativeLayout, record, remake, remakeLayout,
          saveProduce, sellPrice, sellPriceLayout, startDate);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns it into
    // the full resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every bind method in these bindings throws NullPointerException for a missing view, so
    // callers see one error type whenever a layout's ids are out of step with its binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
