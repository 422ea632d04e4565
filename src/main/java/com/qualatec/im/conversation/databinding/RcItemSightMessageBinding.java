/*
 * Binds the rc_item_sight_message layout, whose RelativeLayout root holds fifteen child views
 * found by id. Among them are an ImgVideoLoadStateView, a MediaInfoView, a
 * DynamicRoundFrameLayout, a LottieAnimationView, an AutoLinkTextView, and plain text, image and
 * View children. The root is exposed a second time as sightContentContainer. Both inflate
 * overloads pass the new root to bind, which resolves every child in field order. bind builds the
 * instance only when all are present and otherwise throws with the name of the first absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.MediaInfoView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.kit.widget.AutoLinkTextView;

public final class RcItemSightMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImgVideoLoadStateView ivlStateView;

  @NonNull
  public final DynamicRoundFrameLayout layoutSightThumbContainer;

  @NonNull
  public final ConstraintLayout llShareMessageTitle;

  @NonNull
  public final MediaInfoView mediaInfo;

  @NonNull
  public final TextView rcContentReadMore;

  /**
   * Declared as a plain View, so bind accepts any view type under rc_content_time_bc; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View rcContentTimeBc;

  @NonNull
  public final RelativeLayout rcMessage;

  @NonNull
  public final TextView rcSightContentTime;

  @NonNull
  public final TextView rcSightDuration;

  @NonNull
  public final TextView rcSightDuration2;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final LottieAnimationView saveToDriveLottieView;

  /**
   * The root itself, set by casting in bind; not a child found by id.
   */
  @NonNull
  public final RelativeLayout sightContentContainer;

  @NonNull
  public final AutoLinkTextView tvMediaComment;

  @NonNull
  public final TextView tvShareMessageTitle;

  /**
   * Receives the root plus sixteen references in field order; only bind calls it, after every
   * lookup has succeeded.
   */
  private RcItemSightMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMask,
      @NonNull ImgVideoLoadStateView ivlStateView,
      @NonNull DynamicRoundFrameLayout layoutSightThumbContainer,
      @NonNull ConstraintLayout llShareMessageTitle, @NonNull MediaInfoView mediaInfo,
      @NonNull TextView rcContentReadMore, @NonNull View rcContentTimeBc,
      @NonNull RelativeLayout rcMessage, @NonNull TextView rcSightContentTime,
      @NonNull TextView rcSightDuration, @NonNull TextView rcSightDuration2,
      @NonNull ImageView rcSightTag, @NonNull LottieAnimationView saveToDriveLottieView,
      @NonNull RelativeLayout sightContentContainer, @NonNull AutoLinkTextView tvMediaComment,
      @NonNull TextView tvShareMessageTitle) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.ivlStateView = ivlStateView;
    this.layoutSightThumbContainer = layoutSightThumbContainer;
    this.llShareMessageTitle = llShareMessageTitle;
    this.mediaInfo = mediaInfo;
    this.rcContentReadMore = rcContentReadMore;
    this.rcContentTimeBc = rcContentTimeBc;
    this.rcMessage = rcMessage;
    this.rcSightContentTime = rcSightContentTime;
    this.rcSightDuration = rcSightDuration;
    this.rcSightDuration2 = rcSightDuration2;
    this.rcSightTag = rcSightTag;
    this.saveToDriveLottieView = saveToDriveLottieView;
    this.sightContentContainer = sightContentContainer;
    this.tvMediaComment = tvMediaComment;
    this.tvShareMessageTitle = tvShareMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no LayoutParams are generated for the root until the caller adds it
   * somewhere.
   */
  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root; with true, the inflater would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.rc_item_sight_message, parent, false);
    // Requires a non-null parent; with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with all fifteen ids somewhere below it. Nothing is cached,
   * so each call repeats every lookup.
   */
  @NonNull
  public static RcItemSightMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A break leaves the block with id set to the failing child; falling through to the return
    // means all fifteen lookups succeeded.
    missingId: {
      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivl_state_view;
      ImgVideoLoadStateView ivlStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivlStateView == null) {
        break missingId;
      }

      id = R.id.layout_sight_thumb_container;
      // findChildViewById is generic, so the result takes the local variable's type. If the view
      // under this id has another class, the implicit cast throws a ClassCastException instead of
      // taking the break.
      DynamicRoundFrameLayout layoutSightThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSightThumbContainer == null) {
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

      id = R.id.rc_message;
      RelativeLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_sight_content_time;
      TextView rcSightContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rcSightContentTime == null) {
        break missingId;
      }

      id = R.id.rc_sight_duration;
      TextView rcSightDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDuration == null) {
        break missingId;
      }

      id = R.id.rc_sight_duration2;
      TextView rcSightDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDuration2 == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.save_to_drive_lottie_view;
      LottieAnimationView saveToDriveLottieView = ViewBindings.findChildViewById(rootView, id);
      if (saveToDriveLottieView == null) {
        break missingId;
      }

      // The root cast sits in field order, so a root of another type fails here only after the
      // first thirteen lookups have succeeded.
      RelativeLayout sightContentContainer = (RelativeLayout) rootView;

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

      return new RcItemSightMessageBinding((RelativeLayout) rootView, ivMask, ivlStateView,
          layoutSightThumbContainer, llShareMessageTitle, mediaInfo, rcContentReadMore,
          rcContentTimeBc, rcMessage, rcSightContentTime, rcSightDuration, rcSightDuration2,
          rcSightTag, saveToDriveLottieView, sightContentContainer, tvMediaComment,
          tvShareMessageTitle);
    }
    // Only reached through a break. When both rc_sight_duration and tv_media_comment are missing,
    // the message names rc_sight_duration, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, as returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
