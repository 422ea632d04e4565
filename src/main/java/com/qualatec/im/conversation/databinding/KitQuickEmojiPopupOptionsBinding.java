/*
 * Binds kit_quick_emoji_popup_options, whose FrameLayout root holds an add-more image and an
 * EmojiTextView. Two views are looked up by id; the third field is not a lookup at all but the
 * root itself, so layoutEmojiItemContainer and getRoot return the same object. As in the other
 * bindings, the first missing id ends bind with a NullPointerException naming it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitQuickEmojiPopupOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddMore;

  /**
   * Typed as EmojiTextView; a view under this id of any other type makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final EmojiTextView kitQuickEmojiOptionsImageView;

  /**
   * Always the same instance as rootView, set by casting the root in bind, so it can never be
   * reported as missing.
   */
  @NonNull
  public final FrameLayout layoutEmojiItemContainer;

  private KitQuickEmojiPopupOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddMore, @NonNull EmojiTextView kitQuickEmojiOptionsImageView,
      @NonNull FrameLayout layoutEmojiItemContainer) {
    this.rootView = rootView;
    this.ivAddMore = ivAddMore;
    this.kitQuickEmojiOptionsImageView = kitQuickEmojiOptionsImageView;
    this.layoutEmojiItemContainer = layoutEmojiItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitQuickEmojiPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitQuickEmojiPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_quick_emoji_popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitQuickEmojiPopupOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_more;
      ImageView ivAddMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMore == null) {
        break missingId;
      }

      id = R.id.kit_quick_emoji_options_image_view;
      EmojiTextView kitQuickEmojiOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (kitQuickEmojiOptionsImageView == null) {
        break missingId;
      }

      // The root view itself is the emoji item container
      FrameLayout layoutEmojiItemContainer = (FrameLayout) rootView;

      // Both casts act on the same root; a root that is not a FrameLayout already throws
      // ClassCastException at the earlier container cast.
      return new KitQuickEmojiPopupOptionsBinding((FrameLayout) rootView, ivAddMore,
          kitQuickEmojiOptionsImageView, layoutEmojiItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
