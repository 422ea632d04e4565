/*
 * Binds the item_recent_conversation_select_in_team layout, whose ConstraintLayout root holds four
 * required children: the avatar, the selection-state image and two text views. inflate builds the
 * tree and always delegates to bind, which finds each child by id in field order and builds the
 * object through the private constructor only if all four are present. A missing child makes bind
 * throw with that child's id, so every field of a returned instance is non-null.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;

public final class ItemRecentConversationSelectInTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivConversationAvatar;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final TextView tvConversationName;

  @NonNull
  public final TextView tvTag;

  /**
   * Store-only; bind has already null-checked every view before calling.
   */
  private ItemRecentConversationSelectInTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivConversationAvatar, @NonNull AppCompatImageView ivSelectState,
      @NonNull TextView tvConversationName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivConversationAvatar = ivConversationAvatar;
    this.ivSelectState = ivSelectState;
    this.tvConversationName = tvConversationName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is attached to nothing.
   */
  @NonNull
  public static ItemRecentConversationSelectInTeamBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentConversationSelectInTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at inflation; the addView below is the only
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent_conversation_select_in_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentConversationSelectInTeamBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its id.
    int id;
    // A break leaves id at the failed lookup; success returns from within, so the throw after the
    // block never follows a success.
    missingId: {
      id = R.id.iv_conversation_avatar;
      CircleImageView ivConversationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_conversation_name;
      TextView tvConversationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRecentConversationSelectInTeamBinding((ConstraintLayout) rootView,
          ivConversationAvatar, ivSelectState, tvConversationName, tvTag);
    }
    // Names the first absent view in field order: with iv_select_state and tv_tag both missing,
    // the message shows iv_select_state, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
