/*
 * Inflates the beem_contact_item_select_contact_team_external_contact layout and binds seven of
 * its descendant views, among them a CircleImageView from the shared widgets library, to public
 * final fields. A binding comes only from bind, which both inflate overloads call after inflating.
 * bind checks the ids in a fixed order and fails on the first one it cannot find, so an instance
 * never holds a null view. The root is held privately and handed out through getRoot.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactTeamExternalContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCallAudio;

  @NonNull
  public final AppCompatImageView ivCallVideo;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewUnselectMask;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private BeemContactItemSelectContactTeamExternalContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCallAudio, @NonNull AppCompatImageView ivCallVideo,
      @NonNull AppCompatImageView ivSelectState, @NonNull CircleImageView ivUserImage,
      @NonNull TextView tvTag, @NonNull TextView tvUserName, @NonNull View viewUnselectMask) {
    this.rootView = rootView;
    this.ivCallAudio = ivCallAudio;
    this.ivCallVideo = ivCallVideo;
    this.ivSelectState = ivSelectState;
    this.ivUserImage = ivUserImage;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
    this.viewUnselectMask = viewUnselectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactTeamExternalContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null and attaching is off, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamExternalContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, if given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_team_external_contact, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamExternalContactBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and the first absent id is the one reported below.
      id = R.id.iv_call_audio;
      AppCompatImageView ivCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAudio == null) {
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

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_unselect_mask;
      View viewUnselectMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselectMask == null) {
        break missingId;
      }

      // This throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new BeemContactItemSelectContactTeamExternalContactBinding((ConstraintLayout) rootView,
          ivCallAudio, ivCallVideo, ivSelectState, ivUserImage, tvTag, tvUserName, viewUnselectMask);
    }
    // getResourceName turns the int id into a readable name such as package:id/tv_tag when that
    // view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
