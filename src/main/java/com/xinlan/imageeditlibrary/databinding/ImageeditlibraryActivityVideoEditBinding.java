/*
 * Binds the views of the imageeditlibrary_activity_video_edit layout, including several of the
 * library's own view classes, to typed final fields. inflate builds the tree and delegates to
 * bind. bind resolves twelve children by ID in a fixed order and fails on the first one absent.
 * The private constructor only stores what bind found, so every field is set once and stays
 * non-null.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvelix.imageeditlibrary.editimage2.view.IMGView;
import com.alvelix.imageeditlibrary.editimage2.view.SystemGestureExclusionConstraintLayout;
import com.alvelix.imageeditlibrary.editvideo.CustomFrameLayout;
import com.xinlan.imageeditlibrary.R;

public final class ImageeditlibraryActivityVideoEditBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a layout whose top element is another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFrameLayout bottomFrameLayout;

  @NonNull
  public final IMGView editVideoView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final RecyclerView idRvId;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SystemGestureExclusionConstraintLayout layoutEdit;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final VideoView uVideoView;

  /**
   * Typed as plain View, so any widget class placed under view_bg_view satisfies the binding.
   */
  @NonNull
  public final View viewBgView;

  /**
   * Called only from bind, after each view has been found; the parameter order must match the
   * argument order there.
   */
  private ImageeditlibraryActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout bottomFrameLayout, @NonNull IMGView editVideoView,
      @NonNull FrameLayout flVideo, @NonNull RecyclerView idRvId,
      @NonNull LinearLayout idSeekBarLayout, @NonNull ImageView ivBg, @NonNull ImageView ivPlay,
      @NonNull SystemGestureExclusionConstraintLayout layoutEdit, @NonNull ImageView positionIcon,
      @NonNull TextView tvVideoDuration, @NonNull VideoView uVideoView, @NonNull View viewBgView) {
    this.rootView = rootView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.editVideoView = editVideoView;
    this.flVideo = flVideo;
    this.idRvId = idRvId;
    this.idSeekBarLayout = idSeekBarLayout;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.layoutEdit = layoutEdit;
    this.positionIcon = positionIcon;
    this.tvVideoDuration = tvVideoDuration;
    this.uVideoView = uVideoView;
    this.viewBgView = viewBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the exact view that bind received, for use as an activity's or container's
    // content.
    return rootView;
  }

  @NonNull
  public static ImageeditlibraryActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageeditlibraryActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent, when given, only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.imageeditlibrary_activity_video_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageeditlibraryActivityVideoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id still holding that view's ID, and the code after
    // the block reports it.
    missingId: {
      id = R.id.bottom_frame_layout;
      // findChildViewById is generic, so if the view under this ID is not a CustomFrameLayout, the
      // assignment throws ClassCastException instead of returning null.
      CustomFrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.edit_video_view;
      IMGView editVideoView = ViewBindings.findChildViewById(rootView, id);
      if (editVideoView == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.id_rv_id;
      RecyclerView idRvId = ViewBindings.findChildViewById(rootView, id);
      if (idRvId == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      SystemGestureExclusionConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.uVideoView;
      VideoView uVideoView = ViewBindings.findChildViewById(rootView, id);
      if (uVideoView == null) {
        break missingId;
      }

      id = R.id.view_bg_view;
      // The last of twelve checks, so a missing view_bg_view is reported only when all earlier IDs
      // were found.
      View viewBgView = ViewBindings.findChildViewById(rootView, id);
      if (viewBgView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new ImageeditlibraryActivityVideoEditBinding((ConstraintLayout) rootView,
          bottomFrameLayout, editVideoView, flVideo, idRvId, idSeekBarLayout, ivBg, ivPlay,
          layoutEdit, positionIcon, tvVideoDuration, uVideoView, viewBgView);
    }
    // Converts the ID into its resource name, so the NullPointerException message states which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
