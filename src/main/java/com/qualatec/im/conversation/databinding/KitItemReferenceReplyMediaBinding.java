/*
 * Binds the views of the kit_item_reference_reply_media layout to typed fields. This layout uses
 * the same child IDs and view types as the reference-image layout, so both bindings expose
 * identically named fields. The inflate overloads create the layout and pass its root to bind.
 * bind verifies four required children in order and reuses the root as layoutOriginMessage. Any
 * missing child stops construction with a NullPointerException naming its ID.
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

public final class KitItemReferenceReplyMediaBinding implements ViewBinding {
  /**
   * Returned from getRoot; the same object as layoutOriginMessage.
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
  public final ImageView rivReferenceImg;

  @NonNull
  public final EmojiTextView tvImageComment;

  private KitItemReferenceReplyMediaBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider, @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull EmojiTextView rcMsgTvReferenceName, @NonNull ImageView rivReferenceImg,
      @NonNull EmojiTextView tvImageComment) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rivReferenceImg = rivReferenceImg;
    this.tvImageComment = tvImageComment;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceReplyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemReferenceReplyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.kit_item_reference_reply_media, parent, false);
    if (attachToParent) {
      // addView is called directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceReplyMediaBinding bind(@NonNull View rootView) {
    // Set before each search, so when a break leaves the block it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.item_view_reference_divider;
      // Searches the descendants of rootView; a null result jumps straight to the error and skips
      // the remaining lookups.
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up; a root of another type fails this cast with
      // ClassCastException.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_msg_tv_reference_name;
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.riv_reference_img;
      ImageView rivReferenceImg = ViewBindings.findChildViewById(rootView, id);
      if (rivReferenceImg == null) {
        break missingId;
      }

      id = R.id.tv_image_comment;
      EmojiTextView tvImageComment = ViewBindings.findChildViewById(rootView, id);
      if (tvImageComment == null) {
        break missingId;
      }

      return new KitItemReferenceReplyMediaBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcMsgTvReferenceName, rivReferenceImg,
          tvImageComment);
    }
    // For example, a layout lacking only tv_image_comment produces a message ending in
    // <package>:id/tv_image_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
