/*
 * Holds typed references to the views of the kit_item_reference_gif layout so callers need no
 * repeated findViewById calls. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also take a view inflated elsewhere; it looks up each required child by ID and
 * builds the instance through the private constructor. Fields are assigned once and never change.
 * The root must be a DynamicRoundConstraintLayout, and layoutOriginMessage is that same root
 * object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundConstraintLayout;

public final class KitItemReferenceGifBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutOriginMessage.
   */
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  @NonNull
  public final ImageView rivReferenceGif;

  @NonNull
  public final EmojiTextView tvGifComment;

  private KitItemReferenceGifBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider, @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull EmojiTextView rcMsgTvReferenceName, @NonNull ImageView rivReferenceGif,
      @NonNull EmojiTextView tvGifComment) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rivReferenceGif = rivReferenceGif;
    this.tvGifComment = tvGifComment;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceGifBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemReferenceGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // returned view is the layout's own root. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.kit_item_reference_gif, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceGifBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a failed lookup breaks out of the block it
    // still names the view that was missing.
    int id;
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      // The outer layout itself fills this field; the cast throws ClassCastException if bind is
      // given a root of another type.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_msg_tv_reference_name;
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.riv_reference_gif;
      ImageView rivReferenceGif = ViewBindings.findChildViewById(rootView, id);
      if (rivReferenceGif == null) {
        break missingId;
      }

      id = R.id.tv_gif_comment;
      EmojiTextView tvGifComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGifComment == null) {
        break missingId;
      }

      return new KitItemReferenceGifBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcMsgTvReferenceName, rivReferenceGif,
          tvGifComment);
    }
    // Reached only through a break. For example, if only tv_gif_comment is absent, the message
    // ends with a name like <package>:id/tv_gif_comment. Because the lookups run in order, the
    // first missing view is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
