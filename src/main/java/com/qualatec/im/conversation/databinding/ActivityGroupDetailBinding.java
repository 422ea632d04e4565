/*
 * Binds the views of the group detail layout to typed final fields, so callers can reach them
 * without repeated id lookups. Both inflate methods load the layout and then pass its root to
 * bind. Callers can also hand an already inflated tree straight to bind. bind finds each required
 * view by id and only then calls the private constructor, so a binding either holds all ten views
 * or is never created.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. bind casts the root it is given to
   * ConstraintLayout, so a tree with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinGroup;

  @NonNull
  public final ImageView ivGroupImage;

  @NonNull
  public final CircleImageView ivGroupOwner;

  @NonNull
  public final BaseTitleBar organizationToolbar;

  @NonNull
  public final RelativeLayout rlGroupMember;

  @NonNull
  public final FrameLayout rlUserImage;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final View vInfo;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view. That is why
   * every public field can be declared non-null.
   */
  private ActivityGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoinGroup, @NonNull ImageView ivGroupImage,
      @NonNull CircleImageView ivGroupOwner, @NonNull BaseTitleBar organizationToolbar,
      @NonNull RelativeLayout rlGroupMember, @NonNull FrameLayout rlUserImage,
      @NonNull TextView tvGroupName, @NonNull TextView tvInfo, @NonNull TextView tvMemberCount,
      @NonNull View vInfo) {
    this.rootView = rootView;
    this.btnJoinGroup = btnJoinGroup;
    this.ivGroupImage = ivGroupImage;
    this.ivGroupOwner = ivGroupOwner;
    this.organizationToolbar = organizationToolbar;
    this.rlGroupMember = rlGroupMember;
    this.rlUserImage = rlUserImage;
    this.tvGroupName = tvGroupName;
    this.tvInfo = tvInfo;
    this.tvMemberCount = tvMemberCount;
    this.vInfo = vInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to any.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root. Attaching is still left
    // false: with attaching on, inflate returns the parent instead of the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any view is missing, the code breaks out of this block to the throw below. id is
    // reassigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both tv_info and v_info are absent, the message names tv_info.
      id = R.id.btn_join_group;
      Button btnJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.iv_group_image;
      ImageView ivGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImage == null) {
        break missingId;
      }

      id = R.id.iv_group_owner;
      CircleImageView ivGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOwner == null) {
        break missingId;
      }

      id = R.id.organization_toolbar;
      BaseTitleBar organizationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (organizationToolbar == null) {
        break missingId;
      }

      id = R.id.rl_group_member;
      RelativeLayout rlGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupMember == null) {
        break missingId;
      }

      id = R.id.rl_user_image;
      FrameLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.v_info;
      View vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups have succeeded.
      return new ActivityGroupDetailBinding((ConstraintLayout) rootView, btnJoinGroup, ivGroupImage,
          ivGroupOwner, organizationToolbar, rlGroupMember, rlUserImage, tvGroupName, tvInfo,
          tvMemberCount, vInfo);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
