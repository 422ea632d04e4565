/*
 * Binds the item_private_contact_select_in_team layout, whose ConstraintLayout root holds seven
 * required children: three image views, the user image, two text views and a plain view. inflate
 * builds the tree and always delegates to bind, which looks the children up in field order and
 * builds the object through the private constructor only when all seven are found. Otherwise it
 * throws naming the first absent id, so no field of a returned instance is null. Only the root is
 * reached through getRoot(); the children are read from the public fields.
 */
package com.qualatec.contacts.databinding;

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
import com.qualatec.contacts.R;

public final class ItemPrivateContactSelectInTeamBinding implements ViewBinding {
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
  public final TextView tvFirstChar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewUnselectMask;

  /**
   * Private and store-only; every argument has passed the null checks in bind.
   */
  private ItemPrivateContactSelectInTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCallAudio, @NonNull AppCompatImageView ivCallVideo,
      @NonNull AppCompatImageView ivSelectState, @NonNull CircleImageView ivUserImage,
      @NonNull TextView tvFirstChar, @NonNull TextView tvUserName, @NonNull View viewUnselectMask) {
    this.rootView = rootView;
    this.ivCallAudio = ivCallAudio;
    this.ivCallVideo = ivCallVideo;
    this.ivSelectState = ivSelectState;
    this.ivUserImage = ivUserImage;
    this.tvFirstChar = tvFirstChar;
    this.tvUserName = tvUserName;
    this.viewUnselectMask = viewUnselectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static ItemPrivateContactSelectInTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateContactSelectInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build matching layout params;
    // attaching then depends only on attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_contact_select_in_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateContactSelectInTeamBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its id.
    int id;
    // All seven lookups share this block; each failure breaks out with id pointing at the view
    // just searched for, and success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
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

      // Last check, so view_unselect_mask is named only when the six earlier views were all found.
      id = R.id.view_unselect_mask;
      View viewUnselectMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselectMask == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here even after every child was found.
      return new ItemPrivateContactSelectInTeamBinding((ConstraintLayout) rootView, ivCallAudio,
          ivCallVideo, ivSelectState, ivUserImage, tvFirstChar, tvUserName, viewUnselectMask);
    }
    // The numeric id becomes a package:id/name string for the message; with iv_call_video and
    // tv_user_name both absent, iv_call_video is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
