/*
 * Gives typed access to an item layout's avatar, option icon, line view, two text views and a mask
 * view. inflate builds the tree, and bind looks up each of six ids under the root in order. Only
 * when all six are found does the private constructor store them; the first missing id ends
 * binding with a NullPointerException naming it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class ItemGroupMembersBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivMemberAvatar;

  @NonNull
  public final ImageView ivOption;

  /**
   * Typed as plain View, so bind accepts any view class under line; the same holds for
   * viewUnselectMask.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvGroupOwner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewUnselectMask;

  private ItemGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivMemberAvatar, @NonNull ImageView ivOption, @NonNull View line,
      @NonNull TextView tvGroupOwner, @NonNull TextView tvName, @NonNull View viewUnselectMask) {
    this.rootView = rootView;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivOption = ivOption;
    this.line = line;
    this.tvGroupOwner = tvGroupOwner;
    this.tvName = tvName;
    this.viewUnselectMask = viewUnselectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params are left to the container the caller adds the root
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root. Attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.item_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMembersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_member_avatar;
      // Lookups stop at the first null. With iv_option and tv_name both absent, the message names
      // iv_option because it is tried first.
      CircleImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_group_owner;
      TextView tvGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOwner == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_unselect_mask;
      View viewUnselectMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselectMask == null) {
        break missingId;
      }

      // The root cast comes only here, after all six lookups, so a wrong root type never hides a
      // missing id.
      return new ItemGroupMembersBinding((ConstraintLayout) rootView, ivMemberAvatar, ivOption,
          line, tvGroupOwner, tvName, viewUnselectMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
