/*
 * Gives typed access to the views of the layout_invite_members_join_team_dialog resource: a logo
 * image, a LinearLayout container, a RecyclerView, four text views and a plain View. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and pass the
 * result to bind. bind looks up each child under the root in a fixed order and either builds the
 * binding or throws when one is missing. A root that is not a ConstraintLayout fails at the cast.
 * The instance holds only these final references.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.team.R;

public final class LayoutInviteMembersJoinTeamDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivJoinTeamLogo;

  @NonNull
  public final LinearLayout llInviteMemberTeamInfoContainer;

  /**
   * Only the view itself is bound here; no adapter is set, so the caller must supply one before
   * any items appear.
   */
  @NonNull
  public final RecyclerView rvInviteMembers;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvJoinMemberJoinTeamCancel;

  @NonNull
  public final TextView tvJoinMemberJoinTeamConfirm;

  @NonNull
  public final TextView tvJoinTeamName;

  @NonNull
  public final View vJoinTeamSplitLine;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null.
   */
  private LayoutInviteMembersJoinTeamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivJoinTeamLogo,
      @NonNull LinearLayout llInviteMemberTeamInfoContainer, @NonNull RecyclerView rvInviteMembers,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvJoinMemberJoinTeamCancel,
      @NonNull TextView tvJoinMemberJoinTeamConfirm, @NonNull TextView tvJoinTeamName,
      @NonNull View vJoinTeamSplitLine) {
    this.rootView = rootView;
    this.ivJoinTeamLogo = ivJoinTeamLogo;
    this.llInviteMemberTeamInfoContainer = llInviteMemberTeamInfoContainer;
    this.rvInviteMembers = rvInviteMembers;
    this.tvInviteTitle = tvInviteTitle;
    this.tvJoinMemberJoinTeamCancel = tvJoinMemberJoinTeamCancel;
    this.tvJoinMemberJoinTeamConfirm = tvJoinMemberJoinTeamConfirm;
    this.tvJoinTeamName = tvJoinTeamName;
    this.vJoinTeamSplitLine = vJoinTeamSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteMembersJoinTeamDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and its own
    // layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteMembersJoinTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_invite_members_join_team_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteMembersJoinTeamDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null ends the block with id left on the missing
    // view, so only one failure is reported even when several views are absent.
    missingId: {
      id = R.id.iv_join_team_logo;
      CircleImageView ivJoinTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinTeamLogo == null) {
        break missingId;
      }

      id = R.id.ll_invite_member_team_info_container;
      LinearLayout llInviteMemberTeamInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInviteMemberTeamInfoContainer == null) {
        break missingId;
      }

      id = R.id.rv_invite_members;
      RecyclerView rvInviteMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteMembers == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_member_join_team_cancel;
      TextView tvJoinMemberJoinTeamCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMemberJoinTeamCancel == null) {
        break missingId;
      }

      id = R.id.tv_join_member_join_team_confirm;
      TextView tvJoinMemberJoinTeamConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMemberJoinTeamConfirm == null) {
        break missingId;
      }

      id = R.id.tv_join_team_name;
      TextView tvJoinTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeamName == null) {
        break missingId;
      }

      id = R.id.v_join_team_split_line;
      View vJoinTeamSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vJoinTeamSplitLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast then requires the root
      // itself to be a ConstraintLayout.
      return new LayoutInviteMembersJoinTeamDialogBinding((ConstraintLayout) rootView, ivJoinTeamLogo,
          llInviteMemberTeamInfoContainer, rvInviteMembers, tvInviteTitle,
          tvJoinMemberJoinTeamCancel, tvJoinMemberJoinTeamConfirm, tvJoinTeamName,
          vJoinTeamSplitLine);
    }
    // Builds the exception text from the resource name. For example, a layout lacking
    // v_join_team_split_line yields a message ending in :id/v_join_team_split_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
