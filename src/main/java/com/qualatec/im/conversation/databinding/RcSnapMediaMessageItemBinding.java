/*
 * Binds the views of the rc_snap_media_message_item layout, a RelativeLayout root and twelve
 * looked-up children, to typed fields. The inflate overloads inflate the layout and call bind.
 * bind first takes the root itself as imageContentContainer, then resolves each remaining child by
 * ID in a fixed order. It builds the instance only when every child is found; otherwise it throws
 * with the first missing ID's resource name.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.SnapProgressView;
import com.qualatec.im.widget.media.MediaInfoView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.kit.widget.AutoLinkTextView;

public final class RcSnapMediaMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind assigns the root view itself to this field, so this field and
   * getRoot return one view.
   */
  @NonNull
  public final RelativeLayout imageContentContainer;

  @NonNull
  public final ImgVideoLoadStateView ivlImgStateView;

  @NonNull
  public final DynamicRoundFrameLayout layoutSnapMediaContainer;

  @NonNull
  public final ConstraintLayout llShareMessageTitle;

  @NonNull
  public final MediaInfoView mediaInfo;

  @NonNull
  public final TextView rcContentReadMore;

  @NonNull
  public final View rcContentTimeBc;

  @NonNull
  public final ImageView rcImageMask;

  @NonNull
  public final TextView rcSnapMediaContentTime;

  @NonNull
  public final TextView rcSnapMediaCountdown;

  @NonNull
  public final SnapProgressView rcSnapMediaProgress;

  @NonNull
  public final AutoLinkTextView tvMediaComment;

  @NonNull
  public final TextView tvShareMessageTitle;

  /**
   * Private and called only from bind. The root arrives twice, as rootView and as
   * imageContentContainer, and every other argument has been null-checked by bind.
   */
  private RcSnapMediaMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageContentContainer,
      @NonNull ImgVideoLoadStateView ivlImgStateView,
      @NonNull DynamicRoundFrameLayout layoutSnapMediaContainer,
      @NonNull ConstraintLayout llShareMessageTitle, @NonNull MediaInfoView mediaInfo,
      @NonNull TextView rcContentReadMore, @NonNull View rcContentTimeBc,
      @NonNull ImageView rcImageMask, @NonNull TextView rcSnapMediaContentTime,
      @NonNull TextView rcSnapMediaCountdown, @NonNull SnapProgressView rcSnapMediaProgress,
      @NonNull AutoLinkTextView tvMediaComment, @NonNull TextView tvShareMessageTitle) {
    this.rootView = rootView;
    this.imageContentContainer = imageContentContainer;
    this.ivlImgStateView = ivlImgStateView;
    this.layoutSnapMediaContainer = layoutSnapMediaContainer;
    this.llShareMessageTitle = llShareMessageTitle;
    this.mediaInfo = mediaInfo;
    this.rcContentReadMore = rcContentReadMore;
    this.rcContentTimeBc = rcContentTimeBc;
    this.rcImageMask = rcImageMask;
    this.rcSnapMediaContentTime = rcSnapMediaContentTime;
    this.rcSnapMediaCountdown = rcSnapMediaCountdown;
    this.rcSnapMediaProgress = rcSnapMediaProgress;
    this.tvMediaComment = tvMediaComment;
    this.tvShareMessageTitle = tvShareMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSnapMediaMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSnapMediaMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off so the inflater returns the item root; with true it would return
    // the parent, which bind would fail to cast.
    View root = inflater.inflate(R.layout.rc_snap_media_message_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSnapMediaMessageItemBinding bind(@NonNull View rootView) {
    // ID of the lookup in progress; after a break it names the missing view for the message below.
    int id;
    missingId: {
      // No lookup or null check for this one: the root is cast to RelativeLayout, so a root of any
      // other type throws ClassCastException here before any child is searched.
      RelativeLayout imageContentContainer = (RelativeLayout) rootView;

      id = R.id.ivl_img_state_view;
      // findChildViewById searches the views under rootView; null means the ID is absent and
      // control leaves the block at once.
      ImgVideoLoadStateView ivlImgStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivlImgStateView == null) {
        break missingId;
      }

      id = R.id.layout_snap_media_container;
      // Each lookup below repeats the same pattern: set id, search, and break on null, so later
      // views are never searched once one is missing.
      DynamicRoundFrameLayout layoutSnapMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnapMediaContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_message_title;
      ConstraintLayout llShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShareMessageTitle == null) {
        break missingId;
      }

      id = R.id.media_info;
      MediaInfoView mediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfo == null) {
        break missingId;
      }

      id = R.id.rc_content_read_more;
      TextView rcContentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (rcContentReadMore == null) {
        break missingId;
      }

      id = R.id.rc_content_time_bc;
      View rcContentTimeBc = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeBc == null) {
        break missingId;
      }

      id = R.id.rc_image_mask;
      ImageView rcImageMask = ViewBindings.findChildViewById(rootView, id);
      if (rcImageMask == null) {
        break missingId;
      }

      id = R.id.rc_snap_media_content_time;
      TextView rcSnapMediaContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rcSnapMediaContentTime == null) {
        break missingId;
      }

      id = R.id.rc_snap_media_countdown;
      TextView rcSnapMediaCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rcSnapMediaCountdown == null) {
        break missingId;
      }

      id = R.id.rc_snap_media_progress;
      SnapProgressView rcSnapMediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSnapMediaProgress == null) {
        break missingId;
      }

      id = R.id.tv_media_comment;
      AutoLinkTextView tvMediaComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaComment == null) {
        break missingId;
      }

      id = R.id.tv_share_message_title;
      TextView tvShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessageTitle == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the root is passed both as rootView and as
      // imageContentContainer.
      return new RcSnapMediaMessageItemBinding((RelativeLayout) rootView, imageContentContainer,
          ivlImgStateView, layoutSnapMediaContainer, llShareMessageTitle, mediaInfo,
          rcContentReadMore, rcContentTimeBc, rcImageMask, rcSnapMediaContentTime,
          rcSnapMediaCountdown, rcSnapMediaProgress, tvMediaComment, tvShareMessageTitle);
    }
    // Runs only after a break, when id holds the lookup that returned null; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
