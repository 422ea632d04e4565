/*
 * Holds typed references to the views of the sticker message item layout, so callers need not look
 * each view up again. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or they call bind on a view already inflated from that layout. bind looks up
 * each required child by id. It then either builds the holder or throws an exception naming the
 * first id it could not find. All fields are final, so the references never change after
 * construction.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.CircleProgressView;

public final class RcItemStickerMessageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind passes the same object in as stickerContain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout llShareStickerMessageTitle;

  @NonNull
  public final ImageView rcDownloadFailed;

  @NonNull
  public final TextView rcLength;

  @NonNull
  public final ProgressWheel rcPreProgress;

  @NonNull
  public final ImageView rcStartDownload;

  @NonNull
  public final ImageFilterView rcStickerImg;

  @NonNull
  public final ImageView rcStickerMask;

  @NonNull
  public final CircleProgressView rcStickerProgress;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout stickerContain;

  @NonNull
  public final TextView tvShareStickerMessageTitle;

  private RcItemStickerMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout llShareStickerMessageTitle, @NonNull ImageView rcDownloadFailed,
      @NonNull TextView rcLength, @NonNull ProgressWheel rcPreProgress,
      @NonNull ImageView rcStartDownload, @NonNull ImageFilterView rcStickerImg,
      @NonNull ImageView rcStickerMask, @NonNull CircleProgressView rcStickerProgress,
      @NonNull RelativeLayout stickerContain, @NonNull TextView tvShareStickerMessageTitle) {
    this.rootView = rootView;
    this.llShareStickerMessageTitle = llShareStickerMessageTitle;
    this.rcDownloadFailed = rcDownloadFailed;
    this.rcLength = rcLength;
    this.rcPreProgress = rcPreProgress;
    this.rcStartDownload = rcStartDownload;
    this.rcStickerImg = rcStickerImg;
    this.rcStickerMask = rcStickerMask;
    this.rcStickerProgress = rcStickerProgress;
    this.stickerContain = stickerContain;
    this.tvShareStickerMessageTitle = tvShareStickerMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemStickerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemStickerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent only shapes the root's
    // layout params; the attach step below runs only when asked for.
    View root = inflater.inflate(R.layout.rc_item_sticker_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemStickerMessageBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it is exactly the id of the view that
    // was missing.
    int id;
    // Each lookup breaks out of this block on null, and the block returns only when every view is
    // found, so the code after it runs only on failure; the first missing id in this order wins.
    missingId: {
      id = R.id.ll_share_sticker_message_title;
      ConstraintLayout llShareStickerMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShareStickerMessageTitle == null) {
        break missingId;
      }

      id = R.id.rc_download_failed;
      ImageView rcDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rcDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_length;
      TextView rcLength = ViewBindings.findChildViewById(rootView, id);
      if (rcLength == null) {
        break missingId;
      }

      id = R.id.rc_pre_progress;
      ProgressWheel rcPreProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcPreProgress == null) {
        break missingId;
      }

      id = R.id.rc_start_download;
      ImageView rcStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (rcStartDownload == null) {
        break missingId;
      }

      id = R.id.rc_sticker_img;
      ImageFilterView rcStickerImg = ViewBindings.findChildViewById(rootView, id);
      if (rcStickerImg == null) {
        break missingId;
      }

      id = R.id.rc_sticker_mask;
      ImageView rcStickerMask = ViewBindings.findChildViewById(rootView, id);
      if (rcStickerMask == null) {
        break missingId;
      }

      id = R.id.rc_sticker_progress;
      CircleProgressView rcStickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcStickerProgress == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a RelativeLayout throws ClassCastException
      // here, after the eight lookups above have passed.
      RelativeLayout stickerContain = (RelativeLayout) rootView;

      id = R.id.tv_share_sticker_message_title;
      TextView tvShareStickerMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStickerMessageTitle == null) {
        break missingId;
      }

      return new RcItemStickerMessageBinding((RelativeLayout) rootView,
          llShareStickerMessageTitle, rcDownloadFailed, rcLength, rcPreProgress, rcStartDownload,
          rcStickerImg, rcStickerMask, rcStickerProgress, stickerContain, tvShareStickerMessageTitle);
    }
    // getResourceName gives a package:type/entry string, so a layout lacking rc_length yields a
    // message ending in id/rc_length.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
