/*
 * Binds the notice welcome layout and exposes its single message TextView; inflate creates the
 * view tree, and bind finds the text view among the root's children or throws naming its ID.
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

public final class FragmentNoticeWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView noticeWelcomeMsg;

  private FragmentNoticeWelcomeBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView noticeWelcomeMsg) {
    this.rootLayout = rootLayout;
    this.noticeWelcomeMsg = noticeWelcomeMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNoticeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always gets this layout's root; parent, when given, only
    // supplies layout parameters unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.fragment_notice_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice_welcome_msg;
      TextView noticeWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (noticeWelcomeMsg == null) {
        break missingId;
      }

      // Only reached when the message view was found; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentNoticeWelcomeBinding((LinearLayout) rootView, noticeWelcomeMsg);
    }
    // With only one lookup, any failure here always names R.id.notice_welcome_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
