/*
 * Binds the join-group dialog layout, beem_dialog_join_group_action, whose FrameLayout root holds
 * a progress wheel, group and admin avatars, several group text fields, a close icon, a content
 * section, an operation wrapper and a join label. inflate builds the tree from the layout and
 * hands the root to bind. bind resolves all eleven children by id in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. Only a complete set reaches the
 * private constructor, so every public field is non-null on any instance a caller can obtain.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.widget.R;

/**
 * The fields are public and final, so callers read the views directly and can never swap them
 * after bind.
 */
public final class BeemDialogJoinGroupActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ProgressWheel and CircleImageView are baselib widget types. Because findChildViewById returns
   * a generic type, a view with the right id but a different class fails with ClassCastException
   * at the assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final ProgressWheel dialogProgressWheel;

  @NonNull
  public final CircleImageView groupAdminAvatarIv;

  @NonNull
  public final TextView groupCreateTimeTv;

  @NonNull
  public final CircleImageView groupImg;

  @NonNull
  public final TextView groupMemberCountTv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final TextView groupOwnerTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout joinGroupContent;

  @NonNull
  public final FrameLayout joinOperationWrap;

  @NonNull
  public final TextView tvJoin;

  /**
   * The constructor only stores references. Being private, it is reached only through bind, which
   * has already checked that all eleven children exist.
   */
  private BeemDialogJoinGroupActionBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel dialogProgressWheel, @NonNull CircleImageView groupAdminAvatarIv,
      @NonNull TextView groupCreateTimeTv, @NonNull CircleImageView groupImg,
      @NonNull TextView groupMemberCountTv, @NonNull TextView groupNameTv,
      @NonNull TextView groupOwnerTv, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout joinGroupContent, @NonNull FrameLayout joinOperationWrap,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.dialogProgressWheel = dialogProgressWheel;
    this.groupAdminAvatarIv = groupAdminAvatarIv;
    this.groupCreateTimeTv = groupCreateTimeTv;
    this.groupImg = groupImg;
    this.groupMemberCountTv = groupMemberCountTv;
    this.groupNameTv = groupNameTv;
    this.groupOwnerTv = groupOwnerTv;
    this.ivClose = ivClose;
    this.joinGroupContent = joinGroupContent;
    this.joinOperationWrap = joinOperationWrap;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type narrows ViewBinding's View to FrameLayout, so callers can use FrameLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static BeemDialogJoinGroupActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached, and its layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemDialogJoinGroupActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because the inflater would otherwise return parent, and bind would
    // then search parent's tree. Passing parent still gives the root proper layout params before
    // the optional addView.
    View root = inflater.inflate(R.layout.beem_dialog_join_group_action, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemDialogJoinGroupActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are eleven lookups, each setting id first. For example, if group_name_tv is found but
    // group_owner_tv is not, the block breaks with id equal to R.id.group_owner_tv, and iv_close
    // through tv_join are never searched.
    missingId: {
      id = R.id.dialog_progress_wheel;
      ProgressWheel dialogProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressWheel == null) {
        break missingId;
      }

      id = R.id.group_admin_avatar_iv;
      CircleImageView groupAdminAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (groupAdminAvatarIv == null) {
        break missingId;
      }

      id = R.id.group_create_time_tv;
      TextView groupCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.group_img;
      CircleImageView groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.group_member_count_tv;
      TextView groupMemberCountTv = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberCountTv == null) {
        break missingId;
      }

      id = R.id.group_name_tv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.group_owner_tv;
      TextView groupOwnerTv = ViewBindings.findChildViewById(rootView, id);
      if (groupOwnerTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.join_group_content;
      ConstraintLayout joinGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupContent == null) {
        break missingId;
      }

      id = R.id.join_operation_wrap;
      FrameLayout joinOperationWrap = ViewBindings.findChildViewById(rootView, id);
      if (joinOperationWrap == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout; this is
      // checked only after every child has been found.
      return new BeemDialogJoinGroupActionBinding((FrameLayout) rootView, dialogProgressWheel,
          groupAdminAvatarIv, groupCreateTimeTv, groupImg, groupMemberCountTv, groupNameTv,
          groupOwnerTv, ivClose, joinGroupContent, joinOperationWrap, tvJoin);
    }
    // getResourceName maps the int id to a "<package>:id/name" string for the message. In the
    // example above, it would end in id/group_owner_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
