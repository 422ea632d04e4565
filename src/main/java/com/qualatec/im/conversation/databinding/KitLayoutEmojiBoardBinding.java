/*
 * Binds the kit_layout_emoji_board layout, whose LinearLayout root contains a select bar, a
 * content frame, four image views and a selector layout. inflate always ends in bind, and bind
 * resolves the seven children in a fixed order, stopping at the first one that is absent and
 * throwing a NullPointerException that names it. Only a fully resolved instance is ever
 * constructed, so each public field is non-null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutEmojiBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emojiSelectBarLayout;

  @NonNull
  public final FrameLayout flBoardContent;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivSearchSticker;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final LinearLayout llSelector;

  private KitLayoutEmojiBoardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emojiSelectBarLayout, @NonNull FrameLayout flBoardContent,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivGif, @NonNull ImageView ivSearchSticker,
      @NonNull ImageView ivSticker, @NonNull LinearLayout llSelector) {
    this.rootView = rootView;
    this.emojiSelectBarLayout = emojiSelectBarLayout;
    this.flBoardContent = flBoardContent;
    this.ivEmoji = ivEmoji;
    this.ivGif = ivGif;
    this.ivSearchSticker = ivSearchSticker;
    this.ivSticker = ivSticker;
    this.llSelector = llSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutEmojiBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutEmojiBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the following
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kit_layout_emoji_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutEmojiBoardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id: if iv_gif is absent, id holds iv_gif when control
    // leaves the block, and iv_search_sticker, iv_sticker and ll_selector are never searched.
    missingId: {
      id = R.id.emoji_select_bar_layout;
      RelativeLayout emojiSelectBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiSelectBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_board_content;
      FrameLayout flBoardContent = ViewBindings.findChildViewById(rootView, id);
      if (flBoardContent == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_search_sticker;
      ImageView ivSearchSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSticker == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ll_selector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      // Unlike the children, the root is cast only here, after all lookups; a root that is not a
      // LinearLayout passes every lookup and then throws ClassCastException.
      return new KitLayoutEmojiBoardBinding((LinearLayout) rootView, emojiSelectBarLayout,
          flBoardContent, ivEmoji, ivGif, ivSearchSticker, ivSticker, llSelector);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
