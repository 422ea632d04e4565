/*
 * Binds the views of the layout_preview_exo_player_control layout to typed public fields so
 * callers reach them without repeated id lookups. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, then hand the root to bind. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent.
 * Because the constructor is private and only bind calls it, a built binding has every field set,
 * and the root must be a ConstraintLayout.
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

public final class LayoutPreviewExoPlayerControlBinding implements ViewBinding {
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

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final FrameLayout layoutCommentContainer;

  @NonNull
  public final LinearLayout llPosition;

  /**
   * Not a separate child: bind fills it with the same root object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootControl;

  private LayoutPreviewExoPlayerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull CustomTimeBar exoProgress,
      @NonNull FrameLayout flPlayBotton, @NonNull ImageView ivThumb,
      @NonNull FrameLayout layoutCommentContainer, @NonNull LinearLayout llPosition,
      @NonNull ConstraintLayout rootControl) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.flPlayBotton = flPlayBotton;
    this.ivThumb = ivThumb;
    this.layoutCommentContainer = layoutCommentContainer;
    this.llPosition = llPosition;
    this.rootControl = rootControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so a caller adding it later
    // supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_preview_exo_player_control, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewExoPlayerControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so a layout lacking both exo_pause and ll_position reports
    // exo_pause, the earlier of the two.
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
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutCommentContainer;
      FrameLayout layoutCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentContainer == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout,
      // before any binding is built.
      ConstraintLayout rootControl = (ConstraintLayout) rootView;

      return new LayoutPreviewExoPlayerControlBinding((ConstraintLayout) rootView, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, flPlayBotton, ivThumb,
          layoutCommentContainer, llPosition, rootControl);
    }
    // getResourceName turns the int id into a readable name such as package:id/exo_play for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
