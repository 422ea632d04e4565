/*
 * Holds direct references to the join-organization dialog's views: two images, a background view
 * and four text views under a ConstraintLayout root. Callers either inflate the layout or bind a
 * view they already have, and both routes end in bind. bind looks up each child by id and fails at
 * once if any is missing. Because the constructor is private, bind is the only place that creates
 * instances.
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

public final class DialogJoinOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJoinOrgAvatar;

  @NonNull
  public final ImageView ivJoinOrgClose;

  @NonNull
  public final View qrCodeBackground;

  @NonNull
  public final TextView tvJoinOrg;

  @NonNull
  public final TextView tvJoinOrgPhone;

  @NonNull
  public final TextView tvJoinOrgUser;

  @NonNull
  public final TextView tvWelcome;

  private DialogJoinOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJoinOrgAvatar, @NonNull ImageView ivJoinOrgClose,
      @NonNull View qrCodeBackground, @NonNull TextView tvJoinOrg, @NonNull TextView tvJoinOrgPhone,
      @NonNull TextView tvJoinOrgUser, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivJoinOrgAvatar = ivJoinOrgAvatar;
    this.ivJoinOrgClose = ivJoinOrgClose;
    this.qrCodeBackground = qrCodeBackground;
    this.tvJoinOrg = tvJoinOrg;
    this.tvJoinOrgPhone = tvJoinOrgPhone;
    this.tvJoinOrgUser = tvJoinOrgUser;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflated root is returned rather than the
    // parent, and parent only supplies layout params. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_join_organization, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinOrganizationBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was not found.
    int id;
    // The lookups run in this fixed order, and the first null result leaves the labelled block.
    // For example, if tv_join_org is absent, the avatar, close and background checks pass, id
    // becomes R.id.tv_join_org, and the error reports that resource name.
    missingId: {
      id = R.id.iv_join_org_avatar;
      ImageView ivJoinOrgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinOrgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_join_org_close;
      ImageView ivJoinOrgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinOrgClose == null) {
        break missingId;
      }

      id = R.id.qr_code_background;
      View qrCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBackground == null) {
        break missingId;
      }

      id = R.id.tv_join_org;
      TextView tvJoinOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinOrg == null) {
        break missingId;
      }

      id = R.id.tv_join_org_phone;
      TextView tvJoinOrgPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinOrgPhone == null) {
        break missingId;
      }

      id = R.id.tv_join_org_user;
      TextView tvJoinOrgUser = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinOrgUser == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogJoinOrganizationBinding((ConstraintLayout) rootView, ivJoinOrgAvatar,
          ivJoinOrgClose, qrCodeBackground, tvJoinOrg, tvJoinOrgPhone, tvJoinOrgUser, tvWelcome);
    }
    // Reached only after a break; turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
