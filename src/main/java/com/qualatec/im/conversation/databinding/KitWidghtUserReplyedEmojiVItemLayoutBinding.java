/*
 * Holds typed references to one item layout: an EmojiTextView, two ImageViews, a LinearLayout and
 * three TextViews inside a ConstraintLayout root. bind finds the seven children in declaration
 * order, stops at the first absent one, and turns its id into a named error. The inflate overloads
 * only create the tree before calling bind. llUserReplyedContainer is the root itself, so that
 * field and getRoot return the same view.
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

public final class KitWidghtUserReplyedEmojiVItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView ivRepliedEmoji;

  @NonNull
  public final ImageView ivRepliedMsgThumb;

  @NonNull
  public final ImageView ivRepliedUserLogo;

  @NonNull
  public final LinearLayout ivRepliedUserLogoContainer;

  /**
   * Not looked up by id: bind assigns it the root cast to ConstraintLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llUserReplyedContainer;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvRepliedTime;

  @NonNull
  public final TextView tvRepliedUserName;

  private KitWidghtUserReplyedEmojiVItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView ivRepliedEmoji, @NonNull ImageView ivRepliedMsgThumb,
      @NonNull ImageView ivRepliedUserLogo, @NonNull LinearLayout ivRepliedUserLogoContainer,
      @NonNull ConstraintLayout llUserReplyedContainer, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvRepliedTime, @NonNull TextView tvRepliedUserName) {
    this.rootView = rootView;
    this.ivRepliedEmoji = ivRepliedEmoji;
    this.ivRepliedMsgThumb = ivRepliedMsgThumb;
    this.ivRepliedUserLogo = ivRepliedUserLogo;
    this.ivRepliedUserLogoContainer = ivRepliedUserLogoContainer;
    this.llUserReplyedContainer = llUserReplyedContainer;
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
  public static KitWidghtUserReplyedEmojiVItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitWidghtUserReplyedEmojiVItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kit_widght_user_replyed_emoji_v_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitWidghtUserReplyedEmojiVItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each failed check breaks out with id still holding that child's id. For example, if only
      // tv_replied_time is absent, the first six lookups succeed, id becomes R.id.tv_replied_time,
      // and the name lookup after it never runs.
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

      // This assignment leaves id unchanged, and the next step sets id again before the following
      // lookup, so the error still names the right view. The cast runs only after the first four
      // lookups succeed; at that point a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout llUserReplyedContainer = (ConstraintLayout) rootView;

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

      return new KitWidghtUserReplyedEmojiVItemLayoutBinding((ConstraintLayout) rootView,
          ivRepliedEmoji, ivRepliedMsgThumb, ivRepliedUserLogo, ivRepliedUserLogoContainer,
          llUserReplyedContainer, tvCancelBtn, tvRepliedTime, tvRepliedUserName);
    }
    // Reached only through a break, with id naming the first absent child; the message carries
    // that child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
