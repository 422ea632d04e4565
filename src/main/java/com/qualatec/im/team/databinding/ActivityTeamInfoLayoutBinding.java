/*
 * Holds typed references to the views of the activity_team_info_layout resource, so callers can
 * reach each child without repeated lookups. An instance comes from one of the two inflate methods
 * or from bind on an already inflated view. Both inflate methods end in bind, which is the only
 * caller of the private constructor. bind requires the root to be a ConstraintLayout and every
 * listed id to exist beneath it; otherwise it throws instead of returning a partly filled object.
 * Once built, the object only hands out these views and keeps no other state.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityTeamInfoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; every child field below was found by searching
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor from bind's lookups, so it is never
   * null on a built instance.
   */
  @NonNull
  public final TextView btnJoinTeam;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final CircleImageView ivTeamLogo;

  @NonNull
  public final ConstraintLayout layoutButtonContainer;

  @NonNull
  public final LinearLayout layoutTopContent;

  @NonNull
  public final LinearLayout llOrgAdminsContainer;

  @NonNull
  public final LinearLayout llRetry;

  /**
   * This view and rvTeamAdminMemberSecond are looked up separately under distinct ids, so a layout
   * lacking either one makes bind fail.
   */
  @NonNull
  public final RecyclerView rvTeamAdminMemberFirst;

  @NonNull
  public final RecyclerView rvTeamAdminMemberSecond;

  @NonNull
  public final BaseTitleBar teamInfoToolbar;

  @NonNull
  public final TextView tvTeamDisbandBtn;

  @NonNull
  public final TextView tvTeamDisbandCountdown;

  @NonNull
  public final TextView tvTeamInviteBtn;

  @NonNull
  public final TextView tvTeamJoinTime;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamQuitBtn;

  @NonNull
  public final View viewButtonTopArea;

  @NonNull
  public final View viewLogoTopArea;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to build
   * an instance.
   */
  private ActivityTeamInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJoinTeam, @NonNull ImageView ivRefresh,
      @NonNull CircleImageView ivTeamLogo, @NonNull ConstraintLayout layoutButtonContainer,
      @NonNull LinearLayout layoutTopContent, @NonNull LinearLayout llOrgAdminsContainer,
      @NonNull LinearLayout llRetry, @NonNull RecyclerView rvTeamAdminMemberFirst,
      @NonNull RecyclerView rvTeamAdminMemberSecond, @NonNull BaseTitleBar teamInfoToolbar,
      @NonNull TextView tvTeamDisbandBtn, @NonNull TextView tvTeamDisbandCountdown,
      @NonNull TextView tvTeamInviteBtn, @NonNull TextView tvTeamJoinTime,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamQuitBtn, @NonNull View viewButtonTopArea,
      @NonNull View viewLogoTopArea) {
    this.rootView = rootView;
    this.btnJoinTeam = btnJoinTeam;
    this.ivRefresh = ivRefresh;
    this.ivTeamLogo = ivTeamLogo;
    this.layoutButtonContainer = layoutButtonContainer;
    this.layoutTopContent = layoutTopContent;
    this.llOrgAdminsContainer = llOrgAdminsContainer;
    this.llRetry = llRetry;
    this.rvTeamAdminMemberFirst = rvTeamAdminMemberFirst;
    this.rvTeamAdminMemberSecond = rvTeamAdminMemberSecond;
    this.teamInfoToolbar = teamInfoToolbar;
    this.tvTeamDisbandBtn = tvTeamDisbandBtn;
    this.tvTeamDisbandCountdown = tvTeamDisbandCountdown;
    this.tvTeamInviteBtn = tvTeamInviteBtn;
    this.tvTeamJoinTime = tvTeamJoinTime;
    this.tvTeamName = tvTeamName;
    this.tvTeamQuitBtn = tvTeamQuitBtn;
    this.viewButtonTopArea = viewButtonTopArea;
    this.viewLogoTopArea = viewLogoTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so this is the view a caller adds to the screen to show
    // what the fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityTeamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no parent to resolve against and
    // the view is attached nowhere, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attachment is
    // always false here and is done below by addView, so the inflater returns the layout root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_team_info_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still names the missing view; ids after it are never checked.
    missingId: {
      id = R.id.btn_join_team;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // local type, so a view of another class under this id throws ClassCastException rather than
      // yielding null.
      TextView btnJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTeam == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      CircleImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.layout_button_container;
      ConstraintLayout layoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.layout_top_content;
      LinearLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = R.id.ll_org_admins_container;
      LinearLayout llOrgAdminsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrgAdminsContainer == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.rv_team_admin_member_first;
      RecyclerView rvTeamAdminMemberFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAdminMemberFirst == null) {
        break missingId;
      }

      id = R.id.rv_team_admin_member_second;
      RecyclerView rvTeamAdminMemberSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAdminMemberSecond == null) {
        break missingId;
      }

      id = R.id.team_info_toolbar;
      BaseTitleBar teamInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoToolbar == null) {
        break missingId;
      }

      id = R.id.tv_team_disband_btn;
      TextView tvTeamDisbandBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDisbandBtn == null) {
        break missingId;
      }

      id = R.id.tv_team_disband_countdown;
      TextView tvTeamDisbandCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDisbandCountdown == null) {
        break missingId;
      }

      id = R.id.tv_team_invite_btn;
      TextView tvTeamInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInviteBtn == null) {
        break missingId;
      }

      id = R.id.tv_team_join_time;
      TextView tvTeamJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamJoinTime == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_quit_btn;
      TextView tvTeamQuitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamQuitBtn == null) {
        break missingId;
      }

      id = R.id.view_button_top_area;
      View viewButtonTopArea = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonTopArea == null) {
        break missingId;
      }

      id = R.id.view_logo_top_area;
      View viewLogoTopArea = ViewBindings.findChildViewById(rootView, id);
      if (viewLogoTopArea == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; the cast still requires the layout root itself
      // to be a ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityTeamInfoLayoutBinding((ConstraintLayout) rootView, btnJoinTeam, ivRefresh,
          ivTeamLogo, layoutButtonContainer, layoutTopContent, llOrgAdminsContainer, llRetry,
          rvTeamAdminMemberFirst, rvTeamAdminMemberSecond, teamInfoToolbar, tvTeamDisbandBtn,
          tvTeamDisbandCountdown, tvTeamInviteBtn, tvTeamJoinTime, tvTeamName, tvTeamQuitBtn,
          viewButtonTopArea, viewLogoTopArea);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, if tv_team_name is absent, the message ends with :id/tv_team_name. This local
    // shares its name with the block label, which Java allows because labels and variables are
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
