/*
 * Holds typed references to the views of the ad details layout: fourteen text views, two buttons,
 * four RelativeLayouts, ten image views, a video view and the binding of an included section.
 * inflate creates the layout unattached, optionally adds it to the parent, and calls bind. bind
 * looks up each child by id in a fixed order, wraps the included section in its own binding, and
 * passes all thirty-two children to the private constructor. The first id with no matching view
 * ends the lookups and is reported in a NullPointerException.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;

public final class FragmentAdDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Fields from actDay to usersList are bound from ids with the ad_de_ prefix; the ids differ from
   * the field names for closeAct, hideButton, putSwitch, renewButton, startDate and typeInclude,
   * noted on each.
   */
  @NonNull
  public final TextView actDay;

  @NonNull
  public final TextView actType;

  @NonNull
  public final TextView allAmount;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView claimCondition;

  /**
   * Bound from R.id.ad_de_clo_act.
   */
  @NonNull
  public final RelativeLayout closeAct;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distributeCondition;

  /**
   * Bound from R.id.ad_de_hide; if a different widget sits at that id, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button hideButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView put;

  /**
   * Bound from R.id.ad_de_put_swi, not ad_de_put, which feeds put.
   */
  @NonNull
  public final TextView putSwitch;

  /**
   * Bound from R.id.ad_de_renew.
   */
  @NonNull
  public final Button renewButton;

  @NonNull
  public final RelativeLayout shopList;

  /**
   * Bound from R.id.ad_de_shopWriteList, the one id here written in camel case after the ad_de_
   * prefix.
   */
  @NonNull
  public final RelativeLayout shopWriteList;

  /**
   * Bound from R.id.ad_de_sta_date.
   */
  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView trade;

  /**
   * Not a view but the binding of the section included at R.id.ad_de_type, built by
   * IncludeAdDetailsTypeBinding.bind inside this class's bind.
   */
  @NonNull
  public final IncludeAdDetailsTypeBinding typeInclude;

  @NonNull
  public final RelativeLayout usersList;

  /**
   * Bound from R.id.noProImg, which, like the image ids, lacks the ad_de_ prefix.
   */
  @NonNull
  public final TextView noProImage;

  /**
   * The ten image slots come from proImg1 to proImg10; bind and the constructor both take them in
   * the order 1, 10, 2 through 9, so a new slot must be added at the matching position in both
   * argument lists.
   */
  @NonNull
  public final ImageView proImage1;

  @NonNull
  public final ImageView proImage10;

  @NonNull
  public final ImageView proImage2;

  @NonNull
  public final ImageView proImage3;

  @NonNull
  public final ImageView proImage4;

  @NonNull
  public final ImageView proImage5;

  @NonNull
  public final ImageView proImage6;

  @NonNull
  public final ImageView proImage7;

  @NonNull
  public final ImageView proImage8;

  @NonNull
  public final ImageView proImage9;

  /**
   * Bound from R.id.videoView, the last id checked.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * bind checks every argument for null before this runs; arguments of the same type are matched
   * by position only, so reordering them compiles but silently swaps views.
   */
  private FragmentAdDetailsBinding(@NonNull LinearLayout root, @NonNull TextView actDay,
      @NonNull TextView actType, @NonNull TextView allAmount, @NonNull TextView area,
      @NonNull TextView claimCondition, @NonNull RelativeLayout closeAct,
      @NonNull TextView description, @NonNull TextView distributeCondition,
      @NonNull Button hideButton, @NonNull TextView name, @NonNull TextView put,
      @NonNull TextView putSwitch, @NonNull Button renewButton, @NonNull RelativeLayout shopList,
      @NonNull RelativeLayout shopWriteList, @NonNull TextView startDate,
      @NonNull TextView surplus, @NonNull TextView trade,
      @NonNull IncludeAdDetailsTypeBinding typeInclude, @NonNull RelativeLayout usersList,
      @NonNull TextView noProImage, @NonNull ImageView proImage1, @NonNull ImageView proImage10,
      @NonNull ImageView proImage2, @NonNull ImageView proImage3, @NonNull ImageView proImage4,
      @NonNull ImageView proImage5, @NonNull ImageView proImage6, @NonNull ImageView proImage7,
      @NonNull ImageView proImage8, @NonNull ImageView proImage9, @NonNull VideoView videoView) {
    this.root = root;
    this.actDay = actDay;
    this.actType = actType;
    this.allAmount = allAmount;
    this.area = area;
    this.claimCondition = claimCondition;
    this.closeAct = closeAct;
    this.description = description;
    this.distributeCondition = distributeCondition;
    this.hideButton = hideButton;
    this.name = name;
    this.put = put;
    this.putSwitch = putSwitch;
    this.renewButton = renewButton;
    this.shopList = shopList;
    this.shopWriteList = shopWriteList;
    this.startDate = startDate;
    this.surplus = surplus;
    this.trade = trade;
    this.typeInclude = typeInclude;
    this.usersList = usersList;
    this.noProImage = noProImage;
    this.proImage1 = proImage1;
    this.proImage10 = proImage10;
    this.proImage2 = proImage2;
    this.proImage3 = proImage3;
    this.proImage4 = proImage4;
    this.proImage5 = proImage5;
    this.proImage6 = proImage6;
    this.proImage7 = proImage7;
    this.proImage8 = proImage8;
    this.proImage9 = proImage9;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_ad_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent view, so later ids are never
      // checked; if ad_de_hide and videoView were both missing, only ad_de_hide would be reported.
      id = R.id.ad_de_act_day;
      TextView actDay = ViewBindings.findChildViewById(rootView, id);
      if (actDay == null) {
        break missingId;
      }

      id = R.id.ad_de_act_type;
      TextView actType = ViewBindings.findChildViewById(rootView, id);
      if (actType == null) {
        break missingId;
      }

      id = R.id.ad_de_all_amount;
      TextView allAmount = ViewBindings.findChildViewById(rootView, id);
      if (allAmount == null) {
        break missingId;
      }

      id = R.id.ad_de_area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.ad_de_claim_condition;
      TextView claimCondition = ViewBindings.findChildViewById(rootView, id);
      if (claimCondition == null) {
        break missingId;
      }

      id = R.id.ad_de_clo_act;
      RelativeLayout closeAct = ViewBindings.findChildViewById(rootView, id);
      if (closeAct == null) {
        break missingId;
      }

      id = R.id.ad_de_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ad_de_distribute_condition;
      TextView distributeCondition = ViewBindings.findChildViewById(rootView, id);
      if (distributeCondition == null) {
        break missingId;
      }

      id = R.id.ad_de_hide;
      Button hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.ad_de_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ad_de_put;
      TextView put = ViewBindings.findChildViewById(rootView, id);
      if (put == null) {
        break missingId;
      }

      id = R.id.ad_de_put_swi;
      TextView putSwitch = ViewBindings.findChildViewById(rootView, id);
      if (putSwitch == null) {
        break missingId;
      }

      id = R.id.ad_de_renew;
      Button renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.ad_de_shop_list;
      RelativeLayout shopList = ViewBindings.findChildViewById(rootView, id);
      if (shopList == null) {
        break missingId;
      }

      id = R.id.ad_de_shopWriteList;
      RelativeLayout shopWriteList = ViewBindings.findChildViewById(rootView, id);
      if (shopWriteList == null) {
        break missingId;
      }

      id = R.id.ad_de_sta_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.ad_de_surplus;
      TextView surplus = ViewBindings.findChildViewById(rootView, id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.ad_de_trade;
      TextView trade = ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.ad_de_type;
      // Fetched as a plain View because the id marks an included layout; only its presence is
      // checked here before it is wrapped below.
      View typeInclude = ViewBindings.findChildViewById(rootView, id);
      if (typeInclude == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what the constructor receives; any exception
      // from IncludeAdDetailsTypeBinding.bind leaves this method directly rather than through the
      // missing-id message.
      IncludeAdDetailsTypeBinding binding_typeInclude = IncludeAdDetailsTypeBinding.bind(typeInclude);

      id = R.id.ad_de_users_list;
      RelativeLayout usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      id = R.id.noProImg;
      TextView noProImage = ViewBindings.findChildViewById(rootView, id);
      if (noProImage == null) {
        break missingId;
      }

      id = R.id.proImg1;
      ImageView proImage1 = ViewBindings.findChildViewById(rootView, id);
      if (proImage1 == null) {
        break missingId;
      }

      // proImg10 is looked up right after proImg1, matching the constructor's parameter order.
      id = R.id.proImg10;
      ImageView proImage10 = ViewBindings.findChildViewById(rootView, id);
      if (proImage10 == null) {
        break missingId;
      }

      id = R.id.proImg2;
      ImageView proImage2 = ViewBindings.findChildViewById(rootView, id);
      if (proImage2 == null) {
        break missingId;
      }

      id = R.id.proImg3;
      ImageView proImage3 = ViewBindings.findChildViewById(rootView, id);
      if (proImage3 == null) {
        break missingId;
      }

      id = R.id.proImg4;
      ImageView proImage4 = ViewBindings.findChildViewById(rootView, id);
      if (proImage4 == null) {
        break missingId;
      }

      id = R.id.proImg5;
      ImageView proImage5 = ViewBindings.findChildViewById(rootView, id);
      if (proImage5 == null) {
        break missingId;
      }

      id = R.id.proImg6;
      ImageView proImage6 = ViewBindings.findChildViewById(rootView, id);
      if (proImage6 == null) {
        break missingId;
      }

      id = R.id.proImg7;
      ImageView proImage7 = ViewBindings.findChildViewById(rootView, id);
      if (proImage7 == null) {
        break missingId;
      }

      id = R.id.proImg8;
      ImageView proImage8 = ViewBindings.findChildViewById(rootView, id);
      if (proImage8 == null) {
        break missingId;
      }

      id = R.id.proImg9;
      ImageView proImage9 = ViewBindings.findChildViewById(rootView, id);
      if (proImage9 == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding_typeInclude fills the
      // typeInclude slot, between trade and usersList.
      return new FragmentAdDetailsBinding((LinearLayout) rootView, actDay, actType, allAmount,
          area, claimCondition, closeAct, description, distributeCondition, hideButton, name, put,
          putSwitch, renewButton, shopList, shopWriteList, startDate, surplus, trade,
          binding_typeInclude, usersList, noProImage, proImage1, proImage10, proImage2, proImage3,
          proImage4, proImage5, proImage6, proImage7, proImage8, proImage9, videoView);
    }
    // id holds the id assigned just before the failing lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
