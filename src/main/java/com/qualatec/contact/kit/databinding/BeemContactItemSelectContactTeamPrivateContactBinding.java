/*
 * Inflates the beem_contact_item_select_contact_team_private_contact layout and binds nine
 * descendant views, including a nested ConstraintLayout and a CircleImageView, to public final
 * fields. Either inflate overload inflates the layout and passes the result to bind. bind resolves
 * each id in sequence and constructs the binding only if all nine resolve. If any id is missing,
 * no binding is produced and a NullPointerException names the first gap. The root ConstraintLayout
 * is private and returned by getRoot.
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

public final class BeemContactItemSelectContactTeamPrivateContactBinding implements ViewBinding {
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
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvFirstChar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewUnselectMask;

  /**
   * Private, so instances exist only after bind has confirmed all nine views, and no field can be
   * null.
   */
  private BeemContactItemSelectContactTeamPrivateContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCallAudio, @NonNull AppCompatImageView ivCallVideo,
      @NonNull AppCompatImageView ivSelectState, @NonNull CircleImageView ivUserImage,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull TextView tvBlocked,
      @NonNull TextView tvFirstChar, @NonNull TextView tvUserName, @NonNull View viewUnselectMask) {
    this.rootView = rootView;
    this.ivCallAudio = ivCallAudio;
    this.ivCallVideo = ivCallVideo;
    this.ivSelectState = ivSelectState;
    this.ivUserImage = ivUserImage;
    this.layoutUserInfo = layoutUserInfo;
    this.tvBlocked = tvBlocked;
    this.tvFirstChar = tvFirstChar;
    this.tvUserName = tvUserName;
    this.viewUnselectMask = viewUnselectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactTeamPrivateContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamPrivateContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_team_private_contact, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamPrivateContactBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing.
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

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      // Uses R.id.tvBlocked, matching the camel-case id the layout has to declare.
      id = R.id.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tv_first_char;
      TextView tvFirstChar = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstChar == null) {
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

      // This throws ClassCastException if the bound view is not a ConstraintLayout.
      return new BeemContactItemSelectContactTeamPrivateContactBinding((ConstraintLayout) rootView,
          ivCallAudio, ivCallVideo, ivSelectState, ivUserImage, layoutUserInfo, tvBlocked,
          tvFirstChar, tvUserName, viewUnselectMask);
    }
    // For example, if only tv_first_char is absent, every earlier lookup passes, id holds
    // R.id.tv_first_char, and the message ends with its package:id/tv_first_char name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
