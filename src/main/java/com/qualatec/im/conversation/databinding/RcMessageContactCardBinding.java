/*
 * Holds typed references to the views of the contact card message layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and hands its root to bind. bind can also be
 * applied to a view already inflated from this layout. bind finds each required child in a fixed
 * order and returns the holder only when all are present; otherwise it throws an exception naming
 * the first id it failed to find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class RcMessageContactCardBinding implements ViewBinding {
  /**
   * The same object as rcContactLayout; both come from casting the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type under card_message_line satisfies bind.
   */
  @NonNull
  public final View cardMessageLine;

  @NonNull
  public final EmojiTextView contactCard;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout rcContactLayout;

  @NonNull
  public final CircleImageView rcImg;

  @NonNull
  public final EmojiTextView rcName;

  @NonNull
  public final TextView tvContactCardTime;

  private RcMessageContactCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardMessageLine, @NonNull EmojiTextView contactCard, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout rcContactLayout, @NonNull CircleImageView rcImg,
      @NonNull EmojiTextView rcName, @NonNull TextView tvContactCardTime) {
    this.rootView = rootView;
    this.cardMessageLine = cardMessageLine;
    this.contactCard = contactCard;
    this.ivArrow = ivArrow;
    this.rcContactLayout = rcContactLayout;
    this.rcImg = rcImg;
    this.rcName = rcName;
    this.tvContactCardTime = tvContactCardTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMessageContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMessageContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is always done separately below.
    View root = inflater.inflate(R.layout.rc_message_contact_card, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMessageContactCardBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below, with id still set to the id that failed, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.card_message_line;
      View cardMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageLine == null) {
        break missingId;
      }

      id = R.id.contact_card;
      EmojiTextView contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a root that is not a ConstraintLayout but
      // has those ids throws ClassCastException here, even if rc_img or a later id is missing.
      ConstraintLayout rcContactLayout = (ConstraintLayout) rootView;

      id = R.id.rc_img;
      CircleImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_name;
      EmojiTextView rcName = ViewBindings.findChildViewById(rootView, id);
      if (rcName == null) {
        break missingId;
      }

      id = R.id.tv_contact_card_time;
      TextView tvContactCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCardTime == null) {
        break missingId;
      }

      return new RcMessageContactCardBinding((ConstraintLayout) rootView, cardMessageLine,
          contactCard, ivArrow, rcContactLayout, rcImg, rcName, tvContactCardTime);
    }
    // Reached only after a break; the id becomes a package:type/entry name, such as one ending in
    // id/rc_img when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
