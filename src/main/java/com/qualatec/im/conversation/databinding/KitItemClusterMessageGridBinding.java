/*
 * Inflates or wraps the cluster message grid item layout and exposes its fourteen child views as
 * typed, non-null fields over a ConstraintLayout root. Both inflate overloads end in bind. Bind is
 * the only caller of the private constructor. It resolves every child by id in a fixed order and
 * throws as soon as one is absent, so a returned binding always has every field set. Callers keep
 * the binding and reach views through its fields instead of repeating lookups.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.kit.widget.ProgressCircle;

public final class KitItemClusterMessageGridBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. It is reachable only through getRoot, which
   * narrows the ViewBinding return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flGroupReadReceipt;

  @NonNull
  public final ImageView groupReadReceiptDefault;

  @NonNull
  public final ProgressCircle groupReadReceiptProgress;

  @NonNull
  public final ImageView ivClusterImageMask;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final ImageView ivSightTag;

  @NonNull
  public final ImgVideoLoadStateView ivlStateView;

  @NonNull
  public final LottieAnimationView lavSending;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rcContentTimeBc;

  @NonNull
  public final ImageView thumbContainer;

  @NonNull
  public final TextView tvMoreCount;

  @NonNull
  public final TextView tvSightDuration;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance exists only after bind has found every view; the arguments are stored
   * as given.
   */
  private KitItemClusterMessageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flGroupReadReceipt,
      @NonNull ImageView groupReadReceiptDefault, @NonNull ProgressCircle groupReadReceiptProgress,
      @NonNull ImageView ivClusterImageMask, @NonNull ImageView ivSendStatus,
      @NonNull ImageView ivSightTag, @NonNull ImgVideoLoadStateView ivlStateView,
      @NonNull LottieAnimationView lavSending, @NonNull View rcContentTimeBc,
      @NonNull ImageView thumbContainer, @NonNull TextView tvMoreCount,
      @NonNull TextView tvSightDuration, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flGroupReadReceipt = flGroupReadReceipt;
    this.groupReadReceiptDefault = groupReadReceiptDefault;
    this.groupReadReceiptProgress = groupReadReceiptProgress;
    this.ivClusterImageMask = ivClusterImageMask;
    this.ivSendStatus = ivSendStatus;
    this.ivSightTag = ivSightTag;
    this.ivlStateView = ivlStateView;
    this.lavSending = lavSending;
    this.rcContentTimeBc = rcContentTimeBc;
    this.thumbContainer = thumbContainer;
    this.tvMoreCount = tvMoreCount;
    this.tvSightDuration = tvSightDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes are not turned into layout
   * params, and the result is left detached.
   */
  @NonNull
  public static KitItemClusterMessageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root itself when asked. Passing parent
   * still lets the inflater build layout params suited to that parent. When attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static KitItemClusterMessageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_item_cluster_message_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in lookup order. For example, if both
   * tv_moreCount and tv_time are absent, only tv_moreCount is reported. The root must be a
   * ConstraintLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static KitItemClusterMessageGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_group_read_receipt;
      FrameLayout flGroupReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (flGroupReadReceipt == null) {
        break missingId;
      }

      id = R.id.group_read_receipt_default;
      ImageView groupReadReceiptDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupReadReceiptDefault == null) {
        break missingId;
      }

      id = R.id.group_read_receipt_progress;
      ProgressCircle groupReadReceiptProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupReadReceiptProgress == null) {
        break missingId;
      }

      id = R.id.iv_cluster_image_mask;
      ImageView ivClusterImageMask = ViewBindings.findChildViewById(rootView, id);
      if (ivClusterImageMask == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
        break missingId;
      }

      id = R.id.iv_sight_tag;
      ImageView ivSightTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSightTag == null) {
        break missingId;
      }

      id = R.id.ivl_state_view;
      ImgVideoLoadStateView ivlStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivlStateView == null) {
        break missingId;
      }

      id = R.id.lav_sending;
      LottieAnimationView lavSending = ViewBindings.findChildViewById(rootView, id);
      if (lavSending == null) {
        break missingId;
      }

      id = R.id.rc_content_time_bc;
      View rcContentTimeBc = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeBc == null) {
        break missingId;
      }

      id = R.id.thumb_container;
      ImageView thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.tv_moreCount;
      TextView tvMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCount == null) {
        break missingId;
      }

      id = R.id.tv_sight_duration;
      TextView tvSightDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSightDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new KitItemClusterMessageGridBinding((ConstraintLayout) rootView, cardView,
          flGroupReadReceipt, groupReadReceiptDefault, groupReadReceiptProgress, ivClusterImageMask,
          ivSendStatus, ivSightTag, ivlStateView, lavSending, rcContentTimeBc, thumbContainer,
          tvMoreCount, tvSightDuration, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
