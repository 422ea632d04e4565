/*
 * Binds the right-hand info panel of the left main fragment: a ConstraintLayout root with fifteen
 * child views and one nested LayoutMainDrawerBinding for an included drawer layout. inflate builds
 * the tree and passes it to bind, which finds each child by id in a fixed order and hands the
 * included subtree to LayoutMainDrawerBinding.bind. The binding is built only after every lookup,
 * including the nested one, has succeeded; otherwise an exception names the id that failed.
 */
package com.qualatec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.widget.NicknameTipView;
import com.qualatec.ultradrive.R;

public final class LayoutMainLeftFragmentRightInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout beemTheme;

  @NonNull
  public final ImageView ivMainLeftFragmentMessageNotDisturb;

  @NonNull
  public final CircleImageView ivMainLeftUserImage;

  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final LinearLayout llMainLeftFragmentTeamsContainer;

  @NonNull
  public final FrameLayout mainLeftSideSettingOptionsContainer;

  /**
   * This field is a nested binding, not a view: its root is the included drawer view and its
   * fields are that layout's children, reached for example as
   * mainLeftSideSettingOptionsTocContainer.itemSettings.
   */
  @NonNull
  public final LayoutMainDrawerBinding mainLeftSideSettingOptionsTocContainer;

  @NonNull
  public final NicknameTipView nicknameTipViewDrawer;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final RecyclerView rvMainLeftFragmentTeams;

  @NonNull
  public final TextView tvMainLeftFragmentAuto;

  @NonNull
  public final TextView tvMainLeftFragmentDark;

  @NonNull
  public final TextView tvMainLeftFragmentLight;

  @NonNull
  public final TextView tvMainLeftFragmentTeam;

  @NonNull
  public final RelativeLayout userInfo;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View vMainLeftFragmentActionLine;

  /**
   * Stores views that bind has already found; it checks nothing itself, so every argument must
   * come from a successful bind.
   */
  private LayoutMainLeftFragmentRightInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout beemTheme, @NonNull ImageView ivMainLeftFragmentMessageNotDisturb,
      @NonNull CircleImageView ivMainLeftUserImage, @NonNull TextView ivUserName,
      @NonNull LinearLayout llMainLeftFragmentTeamsContainer,
      @NonNull FrameLayout mainLeftSideSettingOptionsContainer,
      @NonNull LayoutMainDrawerBinding mainLeftSideSettingOptionsTocContainer,
      @NonNull NicknameTipView nicknameTipViewDrawer, @NonNull RelativeLayout rlUserName,
      @NonNull RecyclerView rvMainLeftFragmentTeams, @NonNull TextView tvMainLeftFragmentAuto,
      @NonNull TextView tvMainLeftFragmentDark, @NonNull TextView tvMainLeftFragmentLight,
      @NonNull TextView tvMainLeftFragmentTeam, @NonNull RelativeLayout userInfo,
      @NonNull View vMainLeftFragmentActionLine) {
    this.rootView = rootView;
    this.beemTheme = beemTheme;
    this.ivMainLeftFragmentMessageNotDisturb = ivMainLeftFragmentMessageNotDisturb;
    this.ivMainLeftUserImage = ivMainLeftUserImage;
    this.ivUserName = ivUserName;
    this.llMainLeftFragmentTeamsContainer = llMainLeftFragmentTeamsContainer;
    this.mainLeftSideSettingOptionsContainer = mainLeftSideSettingOptionsContainer;
    this.mainLeftSideSettingOptionsTocContainer = mainLeftSideSettingOptionsTocContainer;
    this.nicknameTipViewDrawer = nicknameTipViewDrawer;
    this.rlUserName = rlUserName;
    this.rvMainLeftFragmentTeams = rvMainLeftFragmentTeams;
    this.tvMainLeftFragmentAuto = tvMainLeftFragmentAuto;
    this.tvMainLeftFragmentDark = tvMainLeftFragmentDark;
    this.tvMainLeftFragmentLight = tvMainLeftFragmentLight;
    this.tvMainLeftFragmentTeam = tvMainLeftFragmentTeam;
    this.userInfo = userInfo;
    this.vMainLeftFragmentActionLine = vMainLeftFragmentActionLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainLeftFragmentRightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainLeftFragmentRightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_left_fragment_right_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainLeftFragmentRightInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before it searches, so a break leaves id on the failed lookup; when
    // several views are missing, only the first in this order is named.
    missingId: {
      id = R.id.beem_theme;
      RelativeLayout beemTheme = ViewBindings.findChildViewById(rootView, id);
      if (beemTheme == null) {
        break missingId;
      }

      id = R.id.iv_main_left_fragment_message_not_disturb;
      ImageView ivMainLeftFragmentMessageNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLeftFragmentMessageNotDisturb == null) {
        break missingId;
      }

      id = R.id.iv_main_left_user_image;
      // The lookup is typed by this assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      CircleImageView ivMainLeftUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLeftUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      TextView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.ll_main_left_fragment_teams_container;
      LinearLayout llMainLeftFragmentTeamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainLeftFragmentTeamsContainer == null) {
        break missingId;
      }

      id = R.id.main_left_side_setting_options_container;
      FrameLayout mainLeftSideSettingOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftSideSettingOptionsContainer == null) {
        break missingId;
      }

      id = R.id.main_left_side_setting_options_toc_container;
      // Fetched as a plain View because this step only checks that the view exists; its type is
      // enforced by the nested bind, which casts it to LinearLayout.
      View mainLeftSideSettingOptionsTocContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftSideSettingOptionsTocContainer == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below and searches only inside the included view.
      // If a drawer child is missing, it throws its own exception naming a drawer id, so the
      // lookups below never run and this method's message is never built.
      LayoutMainDrawerBinding binding__mainLeftSideSettingOptionsTocContainer = LayoutMainDrawerBinding.bind(mainLeftSideSettingOptionsTocContainer);

      id = R.id.nickname_tip_view_drawer;
      NicknameTipView nicknameTipViewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTipViewDrawer == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      id = R.id.rv_main_left_fragment_teams;
      RecyclerView rvMainLeftFragmentTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvMainLeftFragmentTeams == null) {
        break missingId;
      }

      id = R.id.tv_main_left_fragment_auto;
      TextView tvMainLeftFragmentAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeftFragmentAuto == null) {
        break missingId;
      }

      id = R.id.tv_main_left_fragment_dark;
      TextView tvMainLeftFragmentDark = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeftFragmentDark == null) {
        break missingId;
      }

      id = R.id.tv_main_left_fragment_light;
      TextView tvMainLeftFragmentLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeftFragmentLight == null) {
        break missingId;
      }

      id = R.id.tv_main_left_fragment_team;
      TextView tvMainLeftFragmentTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeftFragmentTeam == null) {
        break missingId;
      }

      id = R.id.user_info;
      RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.v_main_left_fragment_action_line;
      // Plain View type, so only the presence of this id is checked, not the view's class.
      View vMainLeftFragmentActionLine = ViewBindings.findChildViewById(rootView, id);
      if (vMainLeftFragmentActionLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the nested
      // binding takes the place of its included view in the argument list.
      return new LayoutMainLeftFragmentRightInfoBinding((ConstraintLayout) rootView, beemTheme,
          ivMainLeftFragmentMessageNotDisturb, ivMainLeftUserImage, ivUserName,
          llMainLeftFragmentTeamsContainer, mainLeftSideSettingOptionsContainer,
          binding__mainLeftSideSettingOptionsTocContainer, nicknameTipViewDrawer, rlUserName,
          rvMainLeftFragmentTeams, tvMainLeftFragmentAuto, tvMainLeftFragmentDark,
          tvMainLeftFragmentLight, tvMainLeftFragmentTeam, userInfo, vMainLeftFragmentActionLine);
    }
    // getResourceName turns the failed id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
