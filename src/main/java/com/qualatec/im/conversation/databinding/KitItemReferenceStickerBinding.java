/*
 * Binds the views of the kit_item_reference_sticker layout to typed fields. The inflate overloads
 * build the layout and pass its root to bind. bind looks up four required children by ID and
 * reuses the root as layoutOriginMessage. Here rivReferenceImg is a DynamicRoundFrameLayout
 * container rather than an ImageView, unlike the image and reply-media bindings. Construction
 * fails with a NullPointerException that names the first required ID not found.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundConstraintLayout;
import com.qualatec.im.widget.DynamicRoundFrameLayout;

public final class KitItemReferenceStickerBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with layoutOriginMessage.
   */
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  /**
   * Despite the name, this field is a frame container, so callers add or configure its content
   * rather than set an image on it.
   */
  @NonNull
  public final DynamicRoundFrameLayout rivReferenceImg;

  @NonNull
  public final EmojiTextView tvStickerComment;

  private KitItemReferenceStickerBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider, @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull EmojiTextView rcMsgTvReferenceName,
      @NonNull DynamicRoundFrameLayout rivReferenceImg,
      @NonNull EmojiTextView tvStickerComment) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rivReferenceImg = rivReferenceImg;
    this.tvStickerComment = tvStickerComment;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemReferenceStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.kit_item_reference_sticker, parent, false);
    if (attachToParent) {
      // Only when asked; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceStickerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so a failure after the block can name it.
    int id;
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_msg_tv_reference_name;
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.riv_reference_img;
      // The generic lookup casts to the target type on assignment, so a view with this ID of a
      // different class raises ClassCastException rather than a missing-view error.
      DynamicRoundFrameLayout rivReferenceImg = ViewBindings.findChildViewById(rootView, id);
      if (rivReferenceImg == null) {
        break missingId;
      }

      id = R.id.tv_sticker_comment;
      EmojiTextView tvStickerComment = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerComment == null) {
        break missingId;
      }

      return new KitItemReferenceStickerBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcMsgTvReferenceName, rivReferenceImg,
          tvStickerComment);
    }
    // Reached only through a break; the message carries a name such as
    // <package>:id/tv_sticker_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
