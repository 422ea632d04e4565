/*
 * Binds the views of R.layout.activity_invite_team_member_layout to typed fields so callers can
 * reach them without their own findViewById calls. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each of the 24 child views by id in a fixed order, then
 * either builds the binding or throws on the first one that is absent. The private constructor
 * only stores references, so every instance comes from bind with all fields non-null. getRoot
 * returns the same root view that bind received, which must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.team.R;
import com.qualatec.team.widget.SimpleViewForQRCodeView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityInviteTeamMemberLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvTeamInviteMemberApp;

  /**
   * Despite its prefix this field holds a ConstraintLayout, and bind requires the view at
   * imv_team_invite_switch_area to be one.
   */
  @NonNull
  public final ConstraintLayout imvTeamInviteSwitchArea;

  @NonNull
  public final ImageView imvTeamInviteSwitchBtn;

  @NonNull
  public final ImageView imvTeamQrCode;

  @NonNull
  public final BaseTitleBar inviteMemberTitlebar;

  @NonNull
  public final CircleImageView ivInviteTeamLogo;

  @NonNull
  public final ConstraintLayout layoutInviteTeamCodeContainer;

  @NonNull
  public final ConstraintLayout layoutInviteTeamInfoContainer;

  @NonNull
  public final ConstraintLayout layoutInviteTeamQrcodeContainer;

  @NonNull
  public final LinearLayout layoutInviteTeamRefreshContainer;

  @NonNull
  public final ConstraintLayout layoutInviteTeamSaveShareBtnContainer;

  @NonNull
  public final LinearLayout llInviteContactContainer;

  /**
   * Typed as ConstraintLayout, not LinearLayout; bind's typed assignment throws ClassCastException
   * if the view at ll_invite_team_container is of another class.
   */
  @NonNull
  public final ConstraintLayout llInviteTeamContainer;

  @NonNull
  public final ConstraintLayout llInviteTeamMessageContainer;

  /**
   * Holds a SimpleViewForQRCodeView, the custom view found at ll_team_invite_qrcode_card, not a
   * plain layout.
   */
  @NonNull
  public final SimpleViewForQRCodeView llTeamInviteQrcodeCard;

  @NonNull
  public final TextView tvInviteTeamCode;

  @NonNull
  public final TextView tvInviteTeamCodeDesc;

  @NonNull
  public final TextView tvInviteTeamDescrption;

  @NonNull
  public final TextView tvInviteTeamName;

  @NonNull
  public final TextView tvInviteTeamRefreshBtn;

  @NonNull
  public final TextView tvInviteTeamRefreshTime;

  @NonNull
  public final TextView tvInviteTeamSaveBtn;

  @NonNull
  public final TextView tvInviteTeamShareBtn;

  @NonNull
  public final TextView tvTeamInviteMemberDescp;

  /**
   * Only stores references; it is private so that bind, after confirming every lookup returned
   * non-null, is the sole way to get an instance.
   */
  private ActivityInviteTeamMemberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvTeamInviteMemberApp,
      @NonNull ConstraintLayout imvTeamInviteSwitchArea, @NonNull ImageView imvTeamInviteSwitchBtn,
      @NonNull ImageView imvTeamQrCode, @NonNull BaseTitleBar inviteMemberTitlebar,
      @NonNull CircleImageView ivInviteTeamLogo,
      @NonNull ConstraintLayout layoutInviteTeamCodeContainer,
      @NonNull ConstraintLayout layoutInviteTeamInfoContainer,
      @NonNull ConstraintLayout layoutInviteTeamQrcodeContainer,
      @NonNull LinearLayout layoutInviteTeamRefreshContainer,
      @NonNull ConstraintLayout layoutInviteTeamSaveShareBtnContainer,
      @NonNull LinearLayout llInviteContactContainer,
      @NonNull ConstraintLayout llInviteTeamContainer,
      @NonNull ConstraintLayout llInviteTeamMessageContainer,
      @NonNull SimpleViewForQRCodeView llTeamInviteQrcodeCard, @NonNull TextView tvInviteTeamCode,
      @NonNull TextView tvInviteTeamCodeDesc, @NonNull TextView tvInviteTeamDescrption,
      @NonNull TextView tvInviteTeamName, @NonNull TextView tvInviteTeamRefreshBtn,
      @NonNull TextView tvInviteTeamRefreshTime, @NonNull TextView tvInviteTeamSaveBtn,
      @NonNull TextView tvInviteTeamShareBtn, @NonNull TextView tvTeamInviteMemberDescp) {
    this.rootView = rootView;
    this.imvTeamInviteMemberApp = imvTeamInviteMemberApp;
    this.imvTeamInviteSwitchArea = imvTeamInviteSwitchArea;
    this.imvTeamInviteSwitchBtn = imvTeamInviteSwitchBtn;
    this.imvTeamQrCode = imvTeamQrCode;
    this.inviteMemberTitlebar = inviteMemberTitlebar;
    this.ivInviteTeamLogo = ivInviteTeamLogo;
    this.layoutInviteTeamCodeContainer = layoutInviteTeamCodeContainer;
    this.layoutInviteTeamInfoContainer = layoutInviteTeamInfoContainer;
    this.layoutInviteTeamQrcodeContainer = layoutInviteTeamQrcodeContainer;
    this.layoutInviteTeamRefreshContainer = layoutInviteTeamRefreshContainer;
    this.layoutInviteTeamSaveShareBtnContainer = layoutInviteTeamSaveShareBtnContainer;
    this.llInviteContactContainer = llInviteContactContainer;
    this.llInviteTeamContainer = llInviteTeamContainer;
    this.llInviteTeamMessageContainer = llInviteTeamMessageContainer;
    this.llTeamInviteQrcodeCard = llTeamInviteQrcodeCard;
    this.tvInviteTeamCode = tvInviteTeamCode;
    this.tvInviteTeamCodeDesc = tvInviteTeamCodeDesc;
    this.tvInviteTeamDescrption = tvInviteTeamDescrption;
    this.tvInviteTeamName = tvInviteTeamName;
    this.tvInviteTeamRefreshBtn = tvInviteTeamRefreshBtn;
    this.tvInviteTeamRefreshTime = tvInviteTeamRefreshTime;
    this.tvInviteTeamSaveBtn = tvInviteTeamSaveBtn;
    this.tvInviteTeamShareBtn = tvInviteTeamShareBtn;
    this.tvTeamInviteMemberDescp = tvTeamInviteMemberDescp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by delegating with null and false, so the layout_ attributes on the
   * root element are not applied against any container.
   */
  @NonNull
  public static ActivityInviteTeamMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteTeamMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for root;
    // attaching is left out of inflate because with attach set the inflater would return the
    // parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_invite_team_member_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout holding all 24
   * ids; a binding is returned only when every lookup succeeds.
   */
  @NonNull
  public static ActivityInviteTeamMemberLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the missing view;
      // for example, if imv_team_qr_code is the first absent id, id still holds it when break
      // jumps out, and the later ids are never looked up.
      id = R.id.imv_team_invite_member_app;
      ImageView imvTeamInviteMemberApp = ViewBindings.findChildViewById(rootView, id);
      if (imvTeamInviteMemberApp == null) {
        break missingId;
      }

      id = R.id.imv_team_invite_switch_area;
      ConstraintLayout imvTeamInviteSwitchArea = ViewBindings.findChildViewById(rootView, id);
      if (imvTeamInviteSwitchArea == null) {
        break missingId;
      }

      id = R.id.imv_team_invite_switch_btn;
      ImageView imvTeamInviteSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (imvTeamInviteSwitchBtn == null) {
        break missingId;
      }

      id = R.id.imv_team_qr_code;
      ImageView imvTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvTeamQrCode == null) {
        break missingId;
      }

      id = R.id.invite_member_titlebar;
      BaseTitleBar inviteMemberTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberTitlebar == null) {
        break missingId;
      }

      id = R.id.iv_invite_team_logo;
      CircleImageView ivInviteTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteTeamLogo == null) {
        break missingId;
      }

      id = R.id.layout_invite_team_code_container;
      ConstraintLayout layoutInviteTeamCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteTeamCodeContainer == null) {
        break missingId;
      }

      id = R.id.layout_invite_team_info_container;
      ConstraintLayout layoutInviteTeamInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteTeamInfoContainer == null) {
        break missingId;
      }

      id = R.id.layout_invite_team_qrcode_container;
      ConstraintLayout layoutInviteTeamQrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteTeamQrcodeContainer == null) {
        break missingId;
      }

      id = R.id.layout_invite_team_refresh_container;
      LinearLayout layoutInviteTeamRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteTeamRefreshContainer == null) {
        break missingId;
      }

      id = R.id.layout_invite_team_save_share_btn_container;
      ConstraintLayout layoutInviteTeamSaveShareBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteTeamSaveShareBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_invite_contact_container;
      LinearLayout llInviteContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInviteContactContainer == null) {
        break missingId;
      }

      id = R.id.ll_invite_team_container;
      ConstraintLayout llInviteTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInviteTeamContainer == null) {
        break missingId;
      }

      id = R.id.ll_invite_team_message_container;
      ConstraintLayout llInviteTeamMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInviteTeamMessageContainer == null) {
        break missingId;
      }

      id = R.id.ll_team_invite_qrcode_card;
      // The lookup is generic, so the assignment to SimpleViewForQRCodeView carries the type
      // check; a view of another class here throws ClassCastException rather than taking the
      // missing-view path.
      SimpleViewForQRCodeView llTeamInviteQrcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInviteQrcodeCard == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_code;
      TextView tvInviteTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_code_desc;
      TextView tvInviteTeamCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamCodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_descrption;
      TextView tvInviteTeamDescrption = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamDescrption == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_name;
      TextView tvInviteTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamName == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_refresh_btn;
      TextView tvInviteTeamRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamRefreshBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_refresh_time;
      TextView tvInviteTeamRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_save_btn;
      TextView tvInviteTeamSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_team_share_btn;
      TextView tvInviteTeamShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeamShareBtn == null) {
        break missingId;
      }

      id = R.id.tv_team_invite_member_descp;
      TextView tvTeamInviteMemberDescp = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInviteMemberDescp == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast fails here, not earlier, if rootView is
      // not a ConstraintLayout.
      return new ActivityInviteTeamMemberLayoutBinding((ConstraintLayout) rootView,
          imvTeamInviteMemberApp, imvTeamInviteSwitchArea, imvTeamInviteSwitchBtn, imvTeamQrCode,
          inviteMemberTitlebar, ivInviteTeamLogo, layoutInviteTeamCodeContainer,
          layoutInviteTeamInfoContainer, layoutInviteTeamQrcodeContainer,
          layoutInviteTeamRefreshContainer, layoutInviteTeamSaveShareBtnContainer,
          llInviteContactContainer, llInviteTeamContainer, llInviteTeamMessageContainer,
          llTeamInviteQrcodeCard, tvInviteTeamCode, tvInviteTeamCodeDesc, tvInviteTeamDescrption,
          tvInviteTeamName, tvInviteTeamRefreshBtn, tvInviteTeamRefreshTime, tvInviteTeamSaveBtn,
          tvInviteTeamShareBtn, tvTeamInviteMemberDescp);
    }
    // Turns the numeric id into its full package:type/entry name, for example one ending in
    // id/tv_invite_team_name, so the message points at the layout entry rather than an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so an absent view surfaces at bind time instead of as a later
    // null dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
