/*
 * Binds the views of the layout_preview_exo_player_control_voice layout to typed public fields. It
 * follows the same path as the video control binding: inflate without attaching, optionally add to
 * the parent, then bind checks each required child in a fixed order and throws on the first one
 * missing. This layout has no comment container, and its iv_thumb is typed as a plain View rather
 * than an ImageView, so the layout may use any view class under that id. The root must be a
 * ConstraintLayout and is exposed both by getRoot and as rootControl.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CustomTimeBar;
import com.qualatec.im.conversation.R;

public final class LayoutPreviewExoPlayerControlVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final CustomTimeBar exoProgress;

  @NonNull
  public final FrameLayout flPlayBotton;

  /**
   * Typed only as View, so callers needing image methods must check and cast it themselves.
   */
  @NonNull
  public final View ivThumb;

  @NonNull
  public final LinearLayout llPosition;

  /**
   * Same object as rootView, filled from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout rootControl;

  private LayoutPreviewExoPlayerControlVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull CustomTimeBar exoProgress,
      @NonNull FrameLayout flPlayBotton, @NonNull View ivThumb, @NonNull LinearLayout llPosition,
      @NonNull ConstraintLayout rootControl) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.flPlayBotton = flPlayBotton;
    this.ivThumb = ivThumb;
    this.llPosition = llPosition;
    this.rootControl = rootControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewExoPlayerControlVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewExoPlayerControlVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.layout_preview_exo_player_control_voice, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewExoPlayerControlVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so with both exo_progress and ll_position missing the
    // message names exo_progress.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      CustomTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fl_play_botton;
      FrameLayout flPlayBotton = ViewBindings.findChildViewById(rootView, id);
      if (flPlayBotton == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      // Any view class with id iv_thumb passes this check, since only a View is required.
      View ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootControl = (ConstraintLayout) rootView;

      return new LayoutPreviewExoPlayerControlVoiceBinding((ConstraintLayout) rootView, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, flPlayBotton, ivThumb, llPosition,
          rootControl);
    }
    // The int id becomes a name like package:id/ll_position, which ends the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
