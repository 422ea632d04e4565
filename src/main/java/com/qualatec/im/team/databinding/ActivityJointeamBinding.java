/*
 * Binds R.layout.activity_jointeam: a ConstraintLayout root with eleven required children, three
 * ConstraintLayouts, three ImageViews, four TextViews and a BaseTitleBar. Callers get an instance
 * from either inflate overload or from bind on an already inflated view; both paths end in bind.
 * bind checks the ids in declaration order and throws NullPointerException naming the first absent
 * one. Fields are final and set once, so later changes to the view tree are not reflected in them.
 */
package com.qualatec.im.team.databinding;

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

import com.qualatec.im.team.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityJointeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three ConstraintLayout areas in this layout, each required by bind just like the leaf
   * views.
   */
  @NonNull
  public final ConstraintLayout areaEnterpriseAccount;

  @NonNull
  public final ConstraintLayout areaEnterteam;

  @NonNull
  public final ConstraintLayout areaScanqr;

  @NonNull
  public final ImageView imageviewAccount;

  @NonNull
  public final ImageView imageviewEnterteamcode;

  @NonNull
  public final ImageView imageviewScanqrcode;

  /**
   * Typed as BaseTitleBar, so the view at join_team_toolbar must be that class or a subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseTitleBar joinTeamToolbar;

  @NonNull
  public final TextView tvEnterAccount;

  @NonNull
  public final TextView tvJoinTeamDes;

  @NonNull
  public final TextView tvJoinTeamTitle;

  @NonNull
  public final TextView tvQrCode;

  /**
   * Stores the references bind has already checked; being private, it cannot be reached with null
   * views from outside.
   */
  private ActivityJointeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaEnterpriseAccount, @NonNull ConstraintLayout areaEnterteam,
      @NonNull ConstraintLayout areaScanqr, @NonNull ImageView imageviewAccount,
      @NonNull ImageView imageviewEnterteamcode, @NonNull ImageView imageviewScanqrcode,
      @NonNull BaseTitleBar joinTeamToolbar, @NonNull TextView tvEnterAccount,
      @NonNull TextView tvJoinTeamDes, @NonNull TextView tvJoinTeamTitle,
      @NonNull TextView tvQrCode) {
    this.rootView = rootView;
    this.areaEnterpriseAccount = areaEnterpriseAccount;
    this.areaEnterteam = areaEnterteam;
    this.areaScanqr = areaScanqr;
    this.imageviewAccount = imageviewAccount;
    this.imageviewEnterteamcode = imageviewEnterteamcode;
    this.imageviewScanqrcode = imageviewScanqrcode;
    this.joinTeamToolbar = joinTeamToolbar;
    this.tvEnterAccount = tvEnterAccount;
    this.tvJoinTeamDes = tvJoinTeamDes;
    this.tvJoinTeamTitle = tvJoinTeamTitle;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJointeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the layout_ attributes on the root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives root layout params from that parent while still returning
    // root itself, which bind needs as the view whose children it searches.
    View root = inflater.inflate(R.layout.activity_jointeam, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointeamBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A missing area_enterprise_account is reported even when later ids are missing too, because
      // it is checked first and break skips the rest.
      id = R.id.area_enterprise_account;
      ConstraintLayout areaEnterpriseAccount = ViewBindings.findChildViewById(rootView, id);
      if (areaEnterpriseAccount == null) {
        break missingId;
      }

      id = R.id.area_enterteam;
      ConstraintLayout areaEnterteam = ViewBindings.findChildViewById(rootView, id);
      if (areaEnterteam == null) {
        break missingId;
      }

      id = R.id.area_scanqr;
      ConstraintLayout areaScanqr = ViewBindings.findChildViewById(rootView, id);
      if (areaScanqr == null) {
        break missingId;
      }

      id = R.id.imageview_account;
      ImageView imageviewAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAccount == null) {
        break missingId;
      }

      id = R.id.imageview_enterteamcode;
      ImageView imageviewEnterteamcode = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEnterteamcode == null) {
        break missingId;
      }

      id = R.id.imageview_scanqrcode;
      ImageView imageviewScanqrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageviewScanqrcode == null) {
        break missingId;
      }

      id = R.id.join_team_toolbar;
      BaseTitleBar joinTeamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamToolbar == null) {
        break missingId;
      }

      id = R.id.tv_enter_account;
      TextView tvEnterAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAccount == null) {
        break missingId;
      }

      id = R.id.tv_join_team_des;
      TextView tvJoinTeamDes = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeamDes == null) {
        break missingId;
      }

      id = R.id.tv_join_team_title;
      TextView tvJoinTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Arguments follow the field order of the constructor; the ConstraintLayout cast is the
      // final type check, applied to the root only after all eleven children were found.
      return new ActivityJointeamBinding((ConstraintLayout) rootView, areaEnterpriseAccount,
          areaEnterteam, areaScanqr, imageviewAccount, imageviewEnterteamcode, imageviewScanqrcode,
          joinTeamToolbar, tvEnterAccount, tvJoinTeamDes, tvJoinTeamTitle, tvQrCode);
    }
    // getResourceName gives the full resource name for whichever id broke out of the block, so the
    // message names that entry of activity_jointeam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
