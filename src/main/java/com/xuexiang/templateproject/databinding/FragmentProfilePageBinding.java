/*
 * Binds the profile page layout. Four included rows are wrapped in IncludeLeftRightBinding
 * instances, while three text views and the head image are taken directly. bind finds each view by
 * ID among the root's children in a fixed order, passes included views to the nested bind, and
 * throws naming the first ID it cannot find. inflate creates the tree and passes its root to bind;
 * getRoot returns that root as a PercentLinearLayout.
 */
package com.xuexiang.templateproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class FragmentProfilePageBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootLayout;

  /**
   * address, phone, readId and readName share one binding class, so each is a separate instance
   * whose inner views are looked up inside its own included root.
   */
  @NonNull
  public final IncludeLeftRightBinding address;

  @NonNull
  public final TextView city;

  @NonNull
  public final RadiusImageView headImage;

  @NonNull
  public final IncludeLeftRightBinding phone;

  @NonNull
  public final IncludeLeftRightBinding readId;

  @NonNull
  public final IncludeLeftRightBinding readName;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView userId;

  private FragmentProfilePageBinding(@NonNull PercentLinearLayout rootLayout,
      @NonNull IncludeLeftRightBinding address, @NonNull TextView city,
      @NonNull RadiusImageView headImage, @NonNull IncludeLeftRightBinding phone,
      @NonNull IncludeLeftRightBinding readId, @NonNull IncludeLeftRightBinding readName,
      @NonNull TextView shopName, @NonNull TextView userId) {
    this.rootLayout = rootLayout;
    this.address = address;
    this.city = city;
    this.headImage = headImage;
    this.phone = phone;
    this.readId = readId;
    this.readName = readName;
    this.shopName = shopName;
    this.userId = userId;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; addView attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePageBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, phone is missing, address, city and headImage are found first, then the
    // block breaks with id equal to R.id.phone and the later rows are never looked up.
    missingId: {
      id = R.id.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // Each included row is bound right after it is found, so its inner views are resolved before
      // later IDs such as city are checked.
      IncludeLeftRightBinding binding_address = IncludeLeftRightBinding.bind(address);

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // R.id.headImage is also used in FragmentProfileBinding for a SuperTextView; lookups are
      // scoped to each root, so one ID can hold different view types in different layouts.
      id = R.id.headImage;
      RadiusImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.phone;
      View phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      IncludeLeftRightBinding binding_phone = IncludeLeftRightBinding.bind(phone);

      id = R.id.readId;
      View readId = ViewBindings.findChildViewById(rootView, id);
      if (readId == null) {
        break missingId;
      }
      IncludeLeftRightBinding binding_readId = IncludeLeftRightBinding.bind(readId);

      id = R.id.readName;
      View readName = ViewBindings.findChildViewById(rootView, id);
      if (readName == null) {
        break missingId;
      }
      IncludeLeftRightBinding binding_readName = IncludeLeftRightBinding.bind(readName);

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The root must be a PercentLinearLayout or this cast throws ClassCastException.
      return new FragmentProfilePageBinding((PercentLinearLayout) rootView, binding_address, city,
          headImage, binding_phone, binding_readId, binding_readName, shopName, userId);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
