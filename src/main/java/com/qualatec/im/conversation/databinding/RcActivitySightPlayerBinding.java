/*
 * Binds the rc_activity_sight_player layout to typed fields for its thumbnail, countdown text,
 * download progress ring, download-failed reminder views and close button. The inflate overloads
 * inflate the layout without attaching, optionally add it to the parent, and pass the root to
 * bind. bind first casts the root to RelativeLayout, storing it as activitySightPlayer, then looks
 * up nine children in a fixed order. The first ID that is absent stops the lookups and is reported
 * by resource name in a NullPointerException. getRoot and activitySightPlayer return the same
 * RelativeLayout.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.CircleProgressView;

public final class RcActivitySightPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the public activitySightPlayer field holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySightPlayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView rcCountDown;

  @NonNull
  public final ImageView rcSightDownloadClose;

  @NonNull
  public final ImageView rcSightDownloadFailedIvReminder;

  @NonNull
  public final RelativeLayout rcSightDownloadFailedReminder;

  @NonNull
  public final TextView rcSightDownloadFailedTvReminder;

  @NonNull
  public final CircleProgressView rcSightDownloadProgress;

  @NonNull
  public final ImageView rcSightThumb;

  @NonNull
  public final RelativeLayout rlSightDownload;

  /**
   * Private, so bind is the only way to create an instance, and each argument it passes has
   * already been checked for null.
   */
  private RcActivitySightPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySightPlayer, @NonNull FrameLayout container,
      @NonNull TextView rcCountDown, @NonNull ImageView rcSightDownloadClose,
      @NonNull ImageView rcSightDownloadFailedIvReminder,
      @NonNull RelativeLayout rcSightDownloadFailedReminder,
      @NonNull TextView rcSightDownloadFailedTvReminder,
      @NonNull CircleProgressView rcSightDownloadProgress, @NonNull ImageView rcSightThumb,
      @NonNull RelativeLayout rlSightDownload) {
    this.rootView = rootView;
    this.activitySightPlayer = activitySightPlayer;
    this.container = container;
    this.rcCountDown = rcCountDown;
    this.rcSightDownloadClose = rcSightDownloadClose;
    this.rcSightDownloadFailedIvReminder = rcSightDownloadFailedIvReminder;
    this.rcSightDownloadFailedReminder = rcSightDownloadFailedReminder;
    this.rcSightDownloadFailedTvReminder = rcSightDownloadFailedTvReminder;
    this.rcSightDownloadProgress = rcSightDownloadProgress;
    this.rcSightThumb = rcSightThumb;
    this.rlSightDownload = rlSightDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root and not the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.rc_activity_sight_player, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must supply a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error path, with id left at the ID that
    // was not found.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout activitySightPlayer = (RelativeLayout) rootView;

      // Here the container ID is looked up as a child FrameLayout, separate from the root.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rc_count_down;
      TextView rcCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_close;
      ImageView rcSightDownloadClose = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadClose == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_iv_reminder;
      ImageView rcSightDownloadFailedIvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadFailedIvReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_reminder;
      RelativeLayout rcSightDownloadFailedReminder = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadFailedReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_tv_reminder;
      TextView rcSightDownloadFailedTvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadFailedTvReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_progress;
      // The generic return type of findChildViewById is inferred from this declaration, so a view
      // with this ID that is not a CircleProgressView fails with ClassCastException at the
      // assignment instead of taking the missing-ID path.
      CircleProgressView rcSightDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ImageView rcSightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcSightThumb == null) {
        break missingId;
      }

      id = R.id.rl_sight_download;
      RelativeLayout rlSightDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlSightDownload == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views. The root is passed twice, once as
      // rootView and once as activitySightPlayer.
      return new RcActivitySightPlayerBinding((RelativeLayout) rootView, activitySightPlayer,
          container, rcCountDown, rcSightDownloadClose, rcSightDownloadFailedIvReminder,
          rcSightDownloadFailedReminder, rcSightDownloadFailedTvReminder, rcSightDownloadProgress,
          rcSightThumb, rlSightDownload);
    }
    // getResourceName maps the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
