/*
 * Wraps the views of layout rc_item_destruct_text_message in typed fields, so callers can use them
 * without their own lookups. Both inflate overloads lead into bind, which looks up each required
 * child in a fixed order, casts the root and passes every view to the private constructor. A
 * binding therefore exists only once all fields are filled. Any absent child makes bind throw
 * rather than return a partial object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.AutoLinkTextView;

public final class RcItemDestructTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flBubble;

  @NonNull
  public final FrameLayout flReceiverFire;

  @NonNull
  public final FrameLayout flSendFire;

  @NonNull
  public final ImageView ivReceiverFire;

  @NonNull
  public final ImageView ivSendFire;

  @NonNull
  public final AutoLinkTextView rcDestructAutolinkText;

  @NonNull
  public final TextView tvReceiverFire;

  @NonNull
  public final TextView tvUnread;

  private RcItemDestructTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBubble, @NonNull FrameLayout flReceiverFire,
      @NonNull FrameLayout flSendFire, @NonNull ImageView ivReceiverFire,
      @NonNull ImageView ivSendFire, @NonNull AutoLinkTextView rcDestructAutolinkText,
      @NonNull TextView tvReceiverFire, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.flBubble = flBubble;
    this.flReceiverFire = flReceiverFire;
    this.flSendFire = flSendFire;
    this.ivReceiverFire = ivReceiverFire;
    this.ivSendFire = ivSendFire;
    this.rcDestructAutolinkText = rcDestructAutolinkText;
    this.tvReceiverFire = tvReceiverFire;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDestructTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDestructTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, inflate returns the layout's own root rather than the parent. A
    // given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.rc_item_destruct_text_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDestructTextMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken without an id because the bubble is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout flBubble = (ConstraintLayout) rootView;

      id = R.id.fl_receiver_fire;
      // findChildViewById searches below rootView and returns null when no view carries this id.
      FrameLayout flReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (flReceiverFire == null) {
        break missingId;
      }

      id = R.id.fl_send_fire;
      FrameLayout flSendFire = ViewBindings.findChildViewById(rootView, id);
      if (flSendFire == null) {
        break missingId;
      }

      id = R.id.iv_receiver_fire;
      ImageView ivReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverFire == null) {
        break missingId;
      }

      id = R.id.iv_send_fire;
      ImageView ivSendFire = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFire == null) {
        break missingId;
      }

      id = R.id.rc_destruct_autolink_text;
      AutoLinkTextView rcDestructAutolinkText = ViewBindings.findChildViewById(rootView, id);
      if (rcDestructAutolinkText == null) {
        break missingId;
      }

      id = R.id.tv_receiver_fire;
      TextView tvReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFire == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new RcItemDestructTextMessageBinding((ConstraintLayout) rootView, flBubble,
          flReceiverFire, flSendFire, ivReceiverFire, ivSendFire, rcDestructAutolinkText,
          tvReceiverFire, tvUnread);
    }
    // Reached only through a break, so id still holds the resource that failed. getResourceName
    // renders it in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
