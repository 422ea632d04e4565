/*
 * Binds one emoji tab item: an image inside a ConstraintLayout root. inflate creates the view and
 * bind looks up the image by ID. bind also exposes the root a second time as emojiTabImvLayout.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class RcExtEmojiTabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiTabImv;

  @NonNull
  public final ConstraintLayout emojiTabImvLayout;

  private RcExtEmojiTabItemViewBinding(@NonNull ConstraintLayout rootView,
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
  public static RcExtEmojiTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoji_tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiTabItemViewBinding bind(@NonNull View rootView) {
    int id;
    // emoji_tab_imv is the only lookup, so a break here always reports that ID.
    missingId: {
      id = R.id.emoji_tab_imv;
      ImageView emojiTabImv = ViewBindings.findChildViewById(rootView, id);
      if (emojiTabImv == null) {
        break missingId;
      }

      // This is the root view itself. A root that is not a ConstraintLayout throws
      // ClassCastException instead of a missing-view error.
      ConstraintLayout emojiTabImvLayout = (ConstraintLayout) rootView;

      return new RcExtEmojiTabItemViewBinding((ConstraintLayout) rootView, emojiTabImv,
          emojiTabImvLayout);
    }
    // id was set just before the lookup, so the name in the message matches the image that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
