/*
 * Inflates or wraps the file-reference item layout. It exposes a divider, a file-name text view, a
 * reference-name text view and an image view, together with the DynamicRoundConstraintLayout root,
 * which appears again as layoutOriginMessage. Both inflate overloads hand the new root to bind,
 * which checks the four children in order and throws on the first absent one.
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

public final class KitItemReferenceFileBinding implements ViewBinding {
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceFileName;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  @NonNull
  public final ImageView rivReferenceImg;

  private KitItemReferenceFileBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider,
      @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull EmojiTextView rcMsgTvReferenceFileName,
      @NonNull EmojiTextView rcMsgTvReferenceName, @NonNull ImageView rivReferenceImg) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcMsgTvReferenceFileName = rcMsgTvReferenceFileName;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rivReferenceImg = rivReferenceImg;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static KitItemReferenceFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemReferenceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_item_reference_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is divider, file name, reference name, image. If the image and file name are both
   * absent, only the file name is reported. A root that is not a DynamicRoundConstraintLayout
   * fails with ClassCastException.
   */
  @NonNull
  public static KitItemReferenceFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      // No lookup and no id update for this field. It reuses the root, so it adds no failure case
      // beyond the type cast.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_msg_tv_reference_file_name;
      EmojiTextView rcMsgTvReferenceFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceFileName == null) {
        break missingId;
      }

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

      return new KitItemReferenceFileBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcMsgTvReferenceFileName,
          rcMsgTvReferenceName, rivReferenceImg);
    }
    // getResourceName builds the message text and itself throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
