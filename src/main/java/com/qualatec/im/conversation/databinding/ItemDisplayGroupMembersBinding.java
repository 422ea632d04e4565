/*
 * Binds an item layout with an avatar, an extra-info container and three text views. bind looks
 * each child up under the root and reuses the root itself as clItem. The private constructor keeps
 * the results so callers reach them as fields; inflate only builds the tree first.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class ItemDisplayGroupMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions against the views it references; bind only checks
   * that it exists under barrier.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The root cast to ConstraintLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView ivMemberAvatar;

  /**
   * A nested ConstraintLayout found by id, unlike clItem, which is the root.
   */
  @NonNull
  public final ConstraintLayout llMemberExtraInfo;

  @NonNull
  public final TextView tvGroupOwner;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvName;

  private ItemDisplayGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clItem,
      @NonNull CircleImageView ivMemberAvatar, @NonNull ConstraintLayout llMemberExtraInfo,
      @NonNull TextView tvGroupOwner, @NonNull TextView tvMemberName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clItem = clItem;
    this.ivMemberAvatar = ivMemberAvatar;
    this.llMemberExtraInfo = llMemberExtraInfo;
    this.tvGroupOwner = tvGroupOwner;
    this.tvMemberName = tvMemberName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns this layout's root. A true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_display_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayGroupMembersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      // barrier is checked first, so a root lacking it reports barrier even if later ids are also
      // missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast happens after the barrier lookup. A root that is not a ConstraintLayout throws
      // ClassCastException only once barrier was found.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_member_avatar;
      CircleImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.ll_member_extra_info;
      ConstraintLayout llMemberExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMemberExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_owner;
      TextView tvGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOwner == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ItemDisplayGroupMembersBinding((ConstraintLayout) rootView, barrier, clItem,
          ivMemberAvatar, llMemberExtraInfo, tvGroupOwner, tvMemberName, tvName);
    }
    // id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
