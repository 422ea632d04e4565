/*
 * Binds a small chip layout made of an EmojiTextView and a count TextView inside a
 * ConstraintLayout. The inflate overloads create the tree and then call bind. bind looks up the
 * two children and throws with the first missing id. The container field and the root field hold
 * the same ConstraintLayout object, so either one reaches the chip itself.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.im.conversation.R;

public final class KitWidgetUserReplyedEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the root cast to ConstraintLayout, not a
   * child found by id.
   */
  @NonNull
  public final ConstraintLayout kitMessageRelpyedEmojiContainer;

  @NonNull
  public final TextView kitWidgetEmojiCount;

  @NonNull
  public final EmojiTextView kitWidgetEmojiView;

  private KitWidgetUserReplyedEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout kitMessageRelpyedEmojiContainer,
      @NonNull TextView kitWidgetEmojiCount, @NonNull EmojiTextView kitWidgetEmojiView) {
    this.rootView = rootView;
    this.kitMessageRelpyedEmojiContainer = kitMessageRelpyedEmojiContainer;
    this.kitWidgetEmojiCount = kitWidgetEmojiCount;
    this.kitWidgetEmojiView = kitWidgetEmojiView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitWidgetUserReplyedEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitWidgetUserReplyedEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.kit_widget_user_replyed_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitWidgetUserReplyedEmojiBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // Assigned before any lookup and without setting id, because the root needs no search. A
      // root of another type throws ClassCastException here rather than the missing-view error.
      ConstraintLayout kitMessageRelpyedEmojiContainer = (ConstraintLayout) rootView;

      // If the count view is missing, id stays here and the emoji view lookup is skipped, so only
      // the first absent child is ever reported.
      id = R.id.kit_widget_emoji_count;
      TextView kitWidgetEmojiCount = ViewBindings.findChildViewById(rootView, id);
      if (kitWidgetEmojiCount == null) {
        break missingId;
      }

      id = R.id.kit_widget_emoji_view;
      EmojiTextView kitWidgetEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (kitWidgetEmojiView == null) {
        break missingId;
      }

      return new KitWidgetUserReplyedEmojiBinding((ConstraintLayout) rootView,
          kitMessageRelpyedEmojiContainer, kitWidgetEmojiCount, kitWidgetEmojiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
