/*
 * Binds widget_cluster_emoji_v_item_layout, a ConstraintLayout row holding an emoji view, a
 * message thumbnail, the user's logo inside a LinearLayout, the user name, a time and a cancel
 * button. bind looks up seven descendants by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The llUserRepliedContainer field is not looked up at all,
 * so it and getRoot always return the same object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class WidgetClusterEmojiVItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EmojiTextView, so the view with the id iv_replied_emoji must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView ivRepliedEmoji;

  @NonNull
  public final ImageView ivRepliedMsgThumb;

  @NonNull
  public final ImageView ivRepliedUserLogo;

  @NonNull
  public final LinearLayout ivRepliedUserLogoContainer;

  /**
   * The same object as rootView; changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout llUserRepliedContainer;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvRepliedTime;

  @NonNull
  public final TextView tvRepliedUserName;

  /**
   * Private, so bind is the only way in, and every looked-up view is non-null before construction.
   */
  private WidgetClusterEmojiVItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView ivRepliedEmoji, @NonNull ImageView ivRepliedMsgThumb,
      @NonNull ImageView ivRepliedUserLogo,
      @NonNull LinearLayout ivRepliedUserLogoContainer,
      @NonNull ConstraintLayout llUserRepliedContainer, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvRepliedTime, @NonNull TextView tvRepliedUserName) {
    this.rootView = rootView;
    this.ivRepliedEmoji = ivRepliedEmoji;
    this.ivRepliedMsgThumb = ivRepliedMsgThumb;
    this.ivRepliedUserLogo = ivRepliedUserLogo;
    this.ivRepliedUserLogoContainer = ivRepliedUserLogoContainer;
    this.llUserRepliedContainer = llUserRepliedContainer;
    this.tvCancelBtn = tvCancelBtn;
    this.tvRepliedTime = tvRepliedTime;
    this.tvRepliedUserName = tvRepliedUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClusterEmojiVItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClusterEmojiVItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; when attachToParent is true
    // the root is then added explicitly, so parent must be non-null.
    View root = inflater.inflate(R.layout.widget_cluster_emoji_v_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClusterEmojiVItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss: if iv_replied_user_logo_container were absent, the three
    // text views after it would never be checked, and only that container would be named.
    missingId: {
      id = R.id.iv_replied_emoji;
      EmojiTextView ivRepliedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivRepliedEmoji == null) {
        break missingId;
      }

      id = R.id.iv_replied_msg_thumb;
      ImageView ivRepliedMsgThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivRepliedMsgThumb == null) {
        break missingId;
      }

      id = R.id.iv_replied_user_logo;
      ImageView ivRepliedUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRepliedUserLogo == null) {
        break missingId;
      }

      id = R.id.iv_replied_user_logo_container;
      LinearLayout ivRepliedUserLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivRepliedUserLogoContainer == null) {
        break missingId;
      }

      // The root view itself is the replied-user container.
      ConstraintLayout llUserRepliedContainer = (ConstraintLayout) rootView;

      // The root cast just above happens between lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException after the first four views are found and before tv_cancel_btn is
      // checked.
      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_replied_time;
      TextView tvRepliedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedTime == null) {
        break missingId;
      }

      id = R.id.tv_replied_user_name;
      TextView tvRepliedUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedUserName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llUserRepliedContainer, which keeps
      // the two fields pointing at the same view.
      return new WidgetClusterEmojiVItemLayoutBinding((ConstraintLayout) rootView, ivRepliedEmoji,
          ivRepliedMsgThumb, ivRepliedUserLogo, ivRepliedUserLogoContainer, llUserRepliedContainer,
          tvCancelBtn, tvRepliedTime, tvRepliedUserName);
    }
    // Names the id of the lookup that failed, using the last value assigned to id before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
