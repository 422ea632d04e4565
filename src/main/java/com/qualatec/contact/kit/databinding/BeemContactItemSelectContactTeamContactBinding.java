/*
 * Gives typed access to the thirteen child views of the
 * beem_contact_item_select_contact_team_contact layout. These are two tag containers, audio,
 * video, busy-status and select-state icons, a circular user image, five text views and a mask
 * view. A caller inflates the layout through either inflate method, both of which pass the root to
 * bind, or binds an existing view. bind checks each child in declaration order and builds the
 * holder only when all thirteen are found. Otherwise it throws for the first missing id. All
 * references are final and set once.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactTeamContactBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNormalTag;

  @NonNull
  public final ConstraintLayout clOrgTag;

  @NonNull
  public final AppCompatImageView ivCallAudio;

  /**
   * Typed as a plain ImageView, unlike the other icons, so callers get only the ImageView API for
   * this field.
   */
  @NonNull
  public final ImageView ivCallBusyStatus;

  @NonNull
  public final AppCompatImageView ivCallVideo;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvAdminTag;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvNameNormal;

  @NonNull
  public final TextView tvNameOrg;

  @NonNull
  public final TextView tvOrgTag;

  @NonNull
  public final View viewUnselectMask;

  /**
   * Private, so the only way to get an instance is bind after all thirteen lookups succeed.
   */
  private BeemContactItemSelectContactTeamContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNormalTag, @NonNull ConstraintLayout clOrgTag,
      @NonNull AppCompatImageView ivCallAudio, @NonNull ImageView ivCallBusyStatus,
      @NonNull AppCompatImageView ivCallVideo, @NonNull AppCompatImageView ivSelectState,
      @NonNull CircleImageView ivUserImage, @NonNull TextView tvAdminTag,
      @NonNull TextView tvBlocked, @NonNull TextView tvNameNormal, @NonNull TextView tvNameOrg,
      @NonNull TextView tvOrgTag, @NonNull View viewUnselectMask) {
    this.rootView = rootView;
    this.clNormalTag = clNormalTag;
    this.clOrgTag = clOrgTag;
    this.ivCallAudio = ivCallAudio;
    this.ivCallBusyStatus = ivCallBusyStatus;
    this.ivCallVideo = ivCallVideo;
    this.ivSelectState = ivSelectState;
    this.ivUserImage = ivUserImage;
    this.tvAdminTag = tvAdminTag;
    this.tvBlocked = tvBlocked;
    this.tvNameNormal = tvNameNormal;
    this.tvNameOrg = tvNameOrg;
    this.tvOrgTag = tvOrgTag;
    this.viewUnselectMask = viewUnselectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactTeamContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params. The caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment is left to the explicit addView call
    // below.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_team_contact, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each break leaves the block with id set to the failed lookup, and none of the later lookups
    // run. For example, if cl_normal_tag and cl_org_tag are found but iv_call_audio is missing, id
    // is R.id.iv_call_audio and ten views go unchecked. The order of these steps decides which id
    // the error reports when several are missing.
    missingId: {
      id = R.id.cl_normal_tag;
      ConstraintLayout clNormalTag = ViewBindings.findChildViewById(rootView, id);
      if (clNormalTag == null) {
        break missingId;
      }

      id = R.id.cl_org_tag;
      ConstraintLayout clOrgTag = ViewBindings.findChildViewById(rootView, id);
      if (clOrgTag == null) {
        break missingId;
      }

      id = R.id.iv_call_audio;
      AppCompatImageView ivCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAudio == null) {
        break missingId;
      }

      id = R.id.iv_call_busy_status;
      // The generic lookup is cast to ImageView here, so any ImageView subclass under this id is
      // accepted.
      ImageView ivCallBusyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBusyStatus == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      AppCompatImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_admin_tag;
      TextView tvAdminTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTag == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others in this class. The reference must
      // match the layout's exact name, so renaming it in the layout means changing it here too.
      id = R.id.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tv_name_normal;
      TextView tvNameNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNormal == null) {
        break missingId;
      }

      id = R.id.tv_name_org;
      TextView tvNameOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_tag;
      TextView tvOrgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTag == null) {
        break missingId;
      }

      id = R.id.view_unselect_mask;
      View viewUnselectMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselectMask == null) {
        break missingId;
      }

      // Reached only with all thirteen views found. The argument order must match the constructor
      // parameters, because several share a type and a swap would compile without error.
      return new BeemContactItemSelectContactTeamContactBinding((ConstraintLayout) rootView,
          clNormalTag, clOrgTag, ivCallAudio, ivCallBusyStatus, ivCallVideo, ivSelectState,
          ivUserImage, tvAdminTag, tvBlocked, tvNameNormal, tvNameOrg, tvOrgTag, viewUnselectMask);
    }
    // Builds the message from the full resource name of the view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
