/*
 * Gives typed access to the views of a group-member list row. inflate builds the row and passes
 * its root to bind, which finds six child views by id, in the order written, and throws at the
 * first one that is absent. The constructor stores them together with the root. The root is held
 * twice, as the private rootView returned by getRoot and as the public itemView, and both name the
 * same ConstraintLayout.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class GroupMemberItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupMemberItemName;

  @NonNull
  public final CircleImageView imvGroupMemberItemPhoto;

  /**
   * Same object as the root, so anything set through itemView, such as a click listener or
   * padding, is also visible through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivGroupMemberItemSelectStatus;

  @NonNull
  public final LinearLayout llFirstcharSelectMember;

  @NonNull
  public final TextView tvFirstcharSelectMember;

  @NonNull
  public final TextView tvGroupMemberItemName;

  @NonNull
  public final TextView tvGroupMemberItemTag;

  private GroupMemberItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupMemberItemName,
      @NonNull CircleImageView imvGroupMemberItemPhoto, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivGroupMemberItemSelectStatus,
      @NonNull LinearLayout llFirstcharSelectMember, @NonNull TextView tvFirstcharSelectMember,
      @NonNull TextView tvGroupMemberItemName, @NonNull TextView tvGroupMemberItemTag) {
    this.rootView = rootView;
    this.clGroupMemberItemName = clGroupMemberItemName;
    this.imvGroupMemberItemPhoto = imvGroupMemberItemPhoto;
    this.itemView = itemView;
    this.ivGroupMemberItemSelectStatus = ivGroupMemberItemSelectStatus;
    this.llFirstcharSelectMember = llFirstcharSelectMember;
    this.tvFirstcharSelectMember = tvFirstcharSelectMember;
    this.tvGroupMemberItemName = tvGroupMemberItemName;
    this.tvGroupMemberItemTag = tvGroupMemberItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the parent only supplies layout
    // parameters; it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.group_member_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the root's children and their descendants, never
   * the root itself, which is why itemView is taken by a plain cast instead of an id lookup. That
   * cast, and the one in the return, throw ClassCastException if the row's outermost element is
   * not a ConstraintLayout.
   */
  @NonNull
  public static GroupMemberItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id carries the failing lookup out of the block. For example, if only
    // tv_group_member_item_tag is absent, the five earlier lookups succeed, id is left at that tag
    // id, and the message names it.
    missingId: {
      id = R.id.cl_group_member_item_name;
      ConstraintLayout clGroupMemberItemName = ViewBindings.findChildViewById(rootView, id);
      if (clGroupMemberItemName == null) {
        break missingId;
      }

      id = R.id.imv_group_member_item_photo;
      CircleImageView imvGroupMemberItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvGroupMemberItemPhoto == null) {
        break missingId;
      }

      // The root view itself is the item view
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // Because itemView needs no lookup, id still holds the photo's id up to here; this
      // assignment replaces it before the next check, so a later failure is never reported under
      // the photo's id.
      id = R.id.iv_group_member_item_select_status;
      ImageView ivGroupMemberItemSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMemberItemSelectStatus == null) {
        break missingId;
      }

      id = R.id.ll_firstchar_select_member;
      LinearLayout llFirstcharSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (llFirstcharSelectMember == null) {
        break missingId;
      }

      id = R.id.tv_firstchar_select_member;
      TextView tvFirstcharSelectMember = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstcharSelectMember == null) {
        break missingId;
      }

      id = R.id.tv_group_member_item_name;
      TextView tvGroupMemberItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberItemName == null) {
        break missingId;
      }

      id = R.id.tv_group_member_item_tag;
      TextView tvGroupMemberItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberItemTag == null) {
        break missingId;
      }

      return new GroupMemberItemLayoutBinding((ConstraintLayout) rootView, clGroupMemberItemName,
          imvGroupMemberItemPhoto, itemView, ivGroupMemberItemSelectStatus,
          llFirstcharSelectMember, tvFirstcharSelectMember, tvGroupMemberItemName,
          tvGroupMemberItemTag);
    }
    // The resource name comes from the same view's resources, so the message shows the id's full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
