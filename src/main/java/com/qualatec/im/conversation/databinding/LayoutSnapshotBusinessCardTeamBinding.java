/*
 * Binds the team business-card layout to typed fields: a nested layout, a code image, team and
 * user images, and four text views for team, department, name and number. inflate builds
 * R.layout.layout_snapshot_business_card_team and passes the root to bind, which the snapshot
 * business-card binding also calls on its team_card view. bind looks up eight children by id in a
 * fixed order and exposes the root twice, as rootLayout and as the value getRoot returns. The
 * first missing child ends bind with a NullPointerException naming it.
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

public final class LayoutSnapshotBusinessCardTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivRcCode;

  @NonNull
  public final CircleImageView ivTeamLogo;

  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * The same object as rootView, cast from the root and not looked up, so it always matches
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tvUserDepartment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNum;

  private LayoutSnapshotBusinessCardTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivRcCode,
      @NonNull CircleImageView ivTeamLogo, @NonNull CircleImageView ivUserAvatar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView teamName,
      @NonNull TextView tvUserDepartment, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivRcCode = ivRcCode;
    this.ivTeamLogo = ivTeamLogo;
    this.ivUserAvatar = ivUserAvatar;
    this.rootLayout = rootLayout;
    this.teamName = teamName;
    this.tvUserDepartment = tvUserDepartment;
    this.tvUserName = tvUserName;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnapshotBusinessCardTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card; the caller must add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnapshotBusinessCardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, to avoid a double add; attachToParent true with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_snapshot_business_card_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnapshotBusinessCardTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the first absent view for the
    // message after the block.
    missingId: {
      // With both iv_team_logo and tv_user_num absent, the error names iv_team_logo, since the
      // lookups run in this order.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_rc_code;
      ImageView ivRcCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRcCode == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      CircleImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of another type raises ClassCastException only
      // if the four children above were found; if one was missing, it is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.tv_user_department;
      TextView tvUserDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDepartment == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, so both fields point to
      // one view.
      return new LayoutSnapshotBusinessCardTeamBinding((ConstraintLayout) rootView,
          constraintLayout2, ivRcCode, ivTeamLogo, ivUserAvatar, rootLayout, teamName,
          tvUserDepartment, tvUserName, tvUserNum);
    }
    // The numeric id is turned into package:id/entry form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
