/*
 * Binds the item_selected_conversation_in_team layout, whose ConstraintLayout root holds five
 * required children: two plain views, an avatar, a state image and a name text. inflate builds the
 * tree and always delegates to bind, which finds each child by id in field order and passes them
 * to the private constructor only when all five exist. If one is absent, bind throws naming it, so
 * a returned instance never has a null field.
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

import com.qualatec.contacts.R;
import com.qualatec.baselib.widgets.CircleImageView;

public final class ItemSelectedConversationInTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyBottom;

  @NonNull
  public final View emptyTop;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final TextView tvName;

  /**
   * Private and store-only; its arguments come only from bind after each null check.
   */
  private ItemSelectedConversationInTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyBottom, @NonNull View emptyTop, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.emptyBottom = emptyBottom;
    this.emptyTop = emptyTop;
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ItemSelectedConversationInTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedConversationInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so layout params still fit it; the parent must
    // be non-null whenever attachToParent is true, because of the addView below.
    View root = inflater.inflate(R.layout.item_selected_conversation_in_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedConversationInTeamBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its id.
    int id;
    // Each lookup that fails breaks out with id set to it; a full match returns inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.empty_bottom;
      View emptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottom == null) {
        break missingId;
      }

      id = R.id.empty_top;
      View emptyTop = ViewBindings.findChildViewById(rootView, id);
      if (emptyTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemSelectedConversationInTeamBinding((ConstraintLayout) rootView, emptyBottom,
          emptyTop, ivAvatar, ivState, tvName);
    }
    // Reports the first gap in field order: if empty_top and tv_name are both absent, empty_top is
    // named, as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
