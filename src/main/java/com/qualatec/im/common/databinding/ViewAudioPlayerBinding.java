/*
 * Gives typed access to five child views of the view_audio_player layout under a ConstraintLayout
 * root: a ProgressBar, a ShapeableImageView, two ImageViews and a TextView. inflate always ends in
 * bind, which finds each child by id in declaration order. bind either returns a new instance or
 * throws a NullPointerException naming the first id not found. The private constructor only stores
 * these results, so every public field on an instance is non-null.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewAudioPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all five
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar audioProgress;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlayController;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind.
   */
  private ViewAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar audioProgress, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivPlayController, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivPlayController = ivPlayController;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root for bind. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // This order decides which id is reported. With both iv_close and tv_title absent, the message
    // names iv_close.
    missingId: {
      id = R.id.audio_progress;
      ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The found view is cast to ShapeableImageView on assignment. A view of another class under
      // iv_avatar throws ClassCastException rather than the missing-id error.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play_controller;
      ImageView ivPlayController = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayController == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAudioPlayerBinding((ConstraintLayout) rootView, audioProgress, ivAvatar,
          ivClose, ivPlayController, tvTitle);
    }
    // The message carries the id's resource name, for example one ending in tv_title, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
