/*
 * Binds kit_quick_action_replyed_vp_item_layout, a ConstraintLayout root holding one RecyclerView.
 * Callers either inflate it, optionally attaching it to a parent, or bind an existing view. Both
 * paths end in the same single lookup, which returns a binding or throws.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitQuickActionReplyedVpItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVerticalQuickActionEmojiVpItem;

  private KitQuickActionReplyedVpItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVerticalQuickActionEmojiVpItem) {
    this.rootView = rootView;
    this.rvVerticalQuickActionEmojiVpItem = rvVerticalQuickActionEmojiVpItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitQuickActionReplyedVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitQuickActionReplyedVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach keeps the parent's layout params on
    // the root. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.kit_quick_action_replyed_vp_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitQuickActionReplyedVpItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_vertical_quick_action_emoji_vp_item;
      RecyclerView rvVerticalQuickActionEmojiVpItem = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalQuickActionEmojiVpItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new KitQuickActionReplyedVpItemLayoutBinding((ConstraintLayout) rootView,
          rvVerticalQuickActionEmojiVpItem);
    }
    // Only reached through the break, when the RecyclerView lookup returned null; the exception
    // message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
