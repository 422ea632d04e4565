/*
 * Binds the emoji tab item layout: a ConstraintLayout root containing one ImageView. inflate
 * creates the view detached, attaches it to the parent when asked, and delegates to bind. bind
 * finds the image by id and throws with the id's resource name if it is absent.
 */
package com.qualatec.common.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.common.business.R;

public final class CommonBusinessExtEmojiTabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiTabImv;

  @NonNull
  public final ConstraintLayout emojiTabImvLayout;

  /**
   * rootView and emojiTabImvLayout receive the same ConstraintLayout object, so a change made
   * through one field shows through the other.
   */
  private CommonBusinessExtEmojiTabItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiTabImv, @NonNull ConstraintLayout emojiTabImvLayout) {
    this.rootView = rootView;
    this.emojiTabImv = emojiTabImv;
    this.emojiTabImvLayout = emojiTabImvLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessExtEmojiTabItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessExtEmojiTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_business_ext_emoji_tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessExtEmojiTabItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Only the image needs a child lookup, and the labelled block gives its failure one exit to
    // the shared throw.
    missingId: {
      id = R.id.emoji_tab_imv;
      ImageView emojiTabImv = ViewBindings.findChildViewById(rootView, id);
      if (emojiTabImv == null) {
        break missingId;
      }

      // The layout field is the root itself, cast rather than searched, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout emojiTabImvLayout = (ConstraintLayout) rootView;

      return new CommonBusinessExtEmojiTabItemViewBinding((ConstraintLayout) rootView, emojiTabImv,
          emojiTabImvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
