/*
 * Binds the operation-member panel, a ConstraintLayout root with a WrapHeightGridView, an image, a
 * nested ConstraintLayout, a plain View and two text views. inflate creates the tree from
 * R.layout.layout_operation_member and passes it to bind, which casts the root and then looks up
 * six child IDs in order. The first ID not found stops the lookups and is reported in a
 * NullPointerException. Otherwise the private constructor stores every view once.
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

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.WrapHeightGridView;

public final class LayoutOperationMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an ID.
   */
  @NonNull
  public final ConstraintLayout groupMembersLayout;

  @NonNull
  public final WrapHeightGridView gvGroupMember;

  @NonNull
  public final ImageView ivMoreMembers;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View memberBottomLine;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvOperationName;

  private LayoutOperationMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupMembersLayout, @NonNull WrapHeightGridView gvGroupMember,
      @NonNull ImageView ivMoreMembers, @NonNull ConstraintLayout layoutName,
      @NonNull View memberBottomLine, @NonNull TextView tvMemberCount,
      @NonNull TextView tvOperationName) {
    this.rootView = rootView;
    this.groupMembersLayout = groupMembersLayout;
    this.gvGroupMember = gvGroupMember;
    this.ivMoreMembers = ivMoreMembers;
    this.layoutName = layoutName;
    this.memberBottomLine = memberBottomLine;
    this.tvMemberCount = tvMemberCount;
    this.tvOperationName = tvOperationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; without a parent the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachToParent true needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_operation_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationMemberBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      // This is the first statement in the block, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any child is looked up.
      ConstraintLayout groupMembersLayout = (ConstraintLayout) rootView;

      id = R.id.gv_group_member;
      // The generic lookup casts to WrapHeightGridView at assignment, so a view of another class
      // under this ID throws ClassCastException, not the missing-view message.
      WrapHeightGridView gvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (gvGroupMember == null) {
        break missingId;
      }

      id = R.id.iv_more_members;
      ImageView ivMoreMembers = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMembers == null) {
        break missingId;
      }

      id = R.id.layout_name;
      // Only descendants are searched, so a layout_name ID on the root itself would not match and
      // would break out here.
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.member_bottom_line;
      View memberBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (memberBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_operation_name;
      TextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      return new LayoutOperationMemberBinding((ConstraintLayout) rootView, groupMembersLayout,
          gvGroupMember, ivMoreMembers, layoutName, memberBottomLine, tvMemberCount,
          tvOperationName);
    }
    // With tv_member_count missing, id was last set to R.id.tv_member_count and tv_operation_name
    // is never looked up. The message then names tv_member_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
