/*
 * Gives typed access to the child views of the rc_message_official_card layout, reached either
 * through inflate, which inflates the layout and calls bind, or through bind on an existing view.
 * bind checks each required child and throws, naming the first missing id. One field,
 * rcContactLayout, is not looked up at all: it is the root itself, cast once more, so it and
 * getRoot return the same object.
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

public final class RcMessageOfficialCardBinding implements ViewBinding {
  /**
   * Same object as rcContactLayout. Both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardMessageLine;

  @NonNull
  public final EmojiTextView contactCard;

  @NonNull
  public final TextView deactivatedTag;

  @NonNull
  public final ImageView imgAuthentication;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Not searched by id. bind takes the root itself, because findChildViewById looks only below the
   * root and could not match it.
   */
  @NonNull
  public final ConstraintLayout rcContactLayout;

  @NonNull
  public final CircleImageView rcImg;

  @NonNull
  public final EmojiTextView rcName;

  @NonNull
  public final TextView tvContactCardTime;

  /**
   * Private, so only bind creates instances. The two EmojiTextView and two ImageView arguments
   * must stay in field order, because swapping them would still compile.
   */
  private RcMessageOfficialCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardMessageLine, @NonNull EmojiTextView contactCard,
      @NonNull TextView deactivatedTag, @NonNull ImageView imgAuthentication,
      @NonNull ImageView ivArrow, @NonNull ConstraintLayout rcContactLayout,
      @NonNull CircleImageView rcImg, @NonNull EmojiTextView rcName,
      @NonNull TextView tvContactCardTime) {
    this.rootView = rootView;
    this.cardMessageLine = cardMessageLine;
    this.contactCard = contactCard;
    this.deactivatedTag = deactivatedTag;
    this.imgAuthentication = imgAuthentication;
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
  public static RcMessageOfficialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind receives the layout's root. Attaching is done afterwards,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static RcMessageOfficialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_message_official_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when a view or
   * the root has an unexpected class.
   */
  @NonNull
  public static RcMessageOfficialCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_message_line;
      View cardMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageLine == null) {
        break missingId;
      }

      id = R.id.contact_card;
      EmojiTextView contactCard = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.deactivated_tag;
      TextView deactivatedTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deactivatedTag == null) {
        break missingId;
      }

      id = R.id.img_authentication;
      ImageView imgAuthentication = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This step sets no id and has no null check. A root that is not a ConstraintLayout fails
      // here with ClassCastException, before the remaining lookups run.
      ConstraintLayout rcContactLayout = (ConstraintLayout) rootView;

      id = R.id.rc_img;
      CircleImageView rcImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_name;
      EmojiTextView rcName = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (rcName == null) {
        break missingId;
      }

      id = R.id.tv_contact_card_time;
      TextView tvContactCardTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactCardTime == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. It is the same object assigned to
      // rcContactLayout above.
      return new RcMessageOfficialCardBinding((ConstraintLayout) rootView, cardMessageLine,
          contactCard, deactivatedTag, imgAuthentication, ivArrow, rcContactLayout, rcImg, rcName,
          tvContactCardTime);
    }
    // id holds the last id assigned before the break. rc_contact_layout is never assigned to it,
    // so it can never be the reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
