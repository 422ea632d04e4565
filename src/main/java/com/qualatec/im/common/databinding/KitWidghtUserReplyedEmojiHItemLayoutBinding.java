/*
 * Binds the horizontal reply-emoji item layout to typed fields: an info container, a count text
 * and an emoji-capable text. The root ConstraintLayout is exposed twice, through `getRoot` and
 * through `llUserReplyedContainer`. `inflate` creates the tree and hands it to `bind`, which looks
 * up each child by id. A missing child stops `bind` with a NullPointerException naming that id.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class KitWidghtUserReplyedEmojiHItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llReplyedInfo;

  @NonNull
  public final ConstraintLayout llUserReplyedContainer;

  @NonNull
  public final TextView tvReplyedCount;

  @NonNull
  public final EmojiTextView tvReplyedTxt;

  private KitWidghtUserReplyedEmojiHItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llReplyedInfo,
      @NonNull ConstraintLayout llUserReplyedContainer, @NonNull TextView tvReplyedCount,
      @NonNull EmojiTextView tvReplyedTxt) {
    this.rootView = rootView;
    this.llReplyedInfo = llReplyedInfo;
    this.llUserReplyedContainer = llUserReplyedContainer;
    this.tvReplyedCount = tvReplyedCount;
    this.tvReplyedTxt = tvReplyedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitWidghtUserReplyedEmojiHItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitWidghtUserReplyedEmojiHItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.kit_widght_user_replyed_emoji_h_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitWidghtUserReplyedEmojiHItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.ll_replyed_info;
      // The explicit cast means a view with this id that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout llReplyedInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReplyedInfo == null) {
        break missingId;
      }

      // The root layout itself is the container.
      ConstraintLayout llUserReplyedContainer = (ConstraintLayout) rootView;

      id = R.id.tv_replyed_count;
      TextView tvReplyedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyedCount == null) {
        break missingId;
      }

      id = R.id.tv_replyed_txt;
      // The lookup is typed by the variable, so the view with this id must be an EmojiTextView or
      // the assignment throws ClassCastException.
      EmojiTextView tvReplyedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyedTxt == null) {
        break missingId;
      }

      // The root is passed twice, so `getRoot()` and `llUserReplyedContainer` are the same object
      // and changes made through either show on both.
      return new KitWidghtUserReplyedEmojiHItemLayoutBinding(llUserReplyedContainer,
          llReplyedInfo, llUserReplyedContainer, tvReplyedCount, tvReplyedTxt);
    }
    // Reached only through a `break`, with `id` left at the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
