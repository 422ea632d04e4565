/*
 * Holds typed references to every view of an item layout so callers avoid repeated id lookups. The
 * two inflate methods build the tree and delegate to bind, which walks a fixed list of nineteen
 * child ids. It casts the root to FrameLayout for rootLayout and only then calls the private
 * constructor, so each instance has all twenty public fields non-null. A lookup that fails stops
 * the walk at once and throws with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.media.MediaInfoView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.kit.widget.ProgressCircle;

public final class ItemClusterDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and set once in the constructor, like every other field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emojiLayout;

  @NonNull
  public final FrameLayout flGroupReadReceipt;

  @NonNull
  public final ImageView groupReadReceiptDefault;

  @NonNull
  public final ProgressCircle groupReadReceiptProgress;

  @NonNull
  public final ImageView imageSelectStatus;

  @NonNull
  public final ImageView imageSrc;

  @NonNull
  public final ImageView ivDownloadArrow;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final ImgVideoLoadStateView ivlStateView;

  @NonNull
  public final LottieAnimationView lavSending;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final LinearLayout llDownloadInfo;

  @NonNull
  public final MediaInfoView mediaInfo;

  /**
   * bind sets no adapter or layout manager on it; that is left to the caller.
   */
  @NonNull
  public final RecyclerView messageExpansion;

  @NonNull
  public final ImageView rcSightTag;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Plain View type, so any view class carrying select_cover in the layout passes bind.
   */
  @NonNull
  public final View selectCover;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Also a plain View; bind only checks that something exists under view_time_mask.
   */
  @NonNull
  public final View viewTimeMask;

  /**
   * Private, and bind is the only caller, so an instance can exist only after all nineteen child
   * lookups succeed.
   */
  private ItemClusterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emojiLayout, @NonNull FrameLayout flGroupReadReceipt,
      @NonNull ImageView groupReadReceiptDefault,
      @NonNull ProgressCircle groupReadReceiptProgress, @NonNull ImageView imageSelectStatus,
      @NonNull ImageView imageSrc, @NonNull ImageView ivDownloadArrow,
      @NonNull ImageView ivSendStatus, @NonNull ImgVideoLoadStateView ivlStateView,
      @NonNull LottieAnimationView lavSending, @NonNull FrameLayout layoutPic,
      @NonNull LinearLayout llDownloadInfo, @NonNull MediaInfoView mediaInfo,
      @NonNull RecyclerView messageExpansion, @NonNull ImageView rcSightTag,
      @NonNull FrameLayout rootLayout, @NonNull View selectCover,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvTime, @NonNull View viewTimeMask) {
    this.rootView = rootView;
    this.emojiLayout = emojiLayout;
    this.flGroupReadReceipt = flGroupReadReceipt;
    this.groupReadReceiptDefault = groupReadReceiptDefault;
    this.groupReadReceiptProgress = groupReadReceiptProgress;
    this.imageSelectStatus = imageSelectStatus;
    this.imageSrc = imageSrc;
    this.ivDownloadArrow = ivDownloadArrow;
    this.ivSendStatus = ivSendStatus;
    this.ivlStateView = ivlStateView;
    this.lavSending = lavSending;
    this.layoutPic = layoutPic;
    this.llDownloadInfo = llDownloadInfo;
    this.mediaInfo = mediaInfo;
    this.messageExpansion = messageExpansion;
    this.rcSightTag = rcSightTag;
    this.rootLayout = rootLayout;
    this.selectCover = selectCover;
    this.tvDownloadSize = tvDownloadSize;
    this.tvTime = tvTime;
    this.viewTimeMask = viewTimeMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the root's own layout_
    // attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's root instead of parent. Adding
    // to parent happens below, and passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_cluster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins. If both tv_time and emoji_layout
      // were missing, the exception would name emoji_layout.
      id = R.id.emoji_layout;
      // findChildViewById searches the root's descendants and has a generic return type. A view of
      // another class under this id therefore throws ClassCastException at the assignment rather
      // than returning null.
      FrameLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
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

      id = R.id.image_select_status;
      ImageView imageSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectStatus == null) {
        break missingId;
      }

      id = R.id.image_src;
      ImageView imageSrc = ViewBindings.findChildViewById(rootView, id);
      if (imageSrc == null) {
        break missingId;
      }

      id = R.id.iv_download_arrow;
      ImageView ivDownloadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadArrow == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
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

      id = R.id.layout_pic;
      FrameLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.ll_download_info;
      LinearLayout llDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadInfo == null) {
        break missingId;
      }

      id = R.id.media_info;
      MediaInfoView mediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfo == null) {
        break missingId;
      }

      id = R.id.message_expansion;
      RecyclerView messageExpansion = ViewBindings.findChildViewById(rootView, id);
      if (messageExpansion == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      // The root is cast here, after fifteen lookups and before the last four. A root that is not
      // a FrameLayout throws ClassCastException only if those fifteen ids were all found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.select_cover;
      View selectCover = ViewBindings.findChildViewById(rootView, id);
      if (selectCover == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_time_mask;
      View viewTimeMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeMask == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout end up as one object.
      return new ItemClusterDetailBinding((FrameLayout) rootView, emojiLayout, flGroupReadReceipt,
          groupReadReceiptDefault, groupReadReceiptProgress, imageSelectStatus, imageSrc,
          ivDownloadArrow, ivSendStatus, ivlStateView, lavSending, layoutPic, llDownloadInfo,
          mediaInfo, messageExpansion, rcSightTag, rootLayout, selectCover, tvDownloadSize, tvTime,
          viewTimeMask);
    }
    // Reached only by break. id still holds the last id tried, which is the missing one, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any of the nineteen ids fails at its first bind unless a
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
