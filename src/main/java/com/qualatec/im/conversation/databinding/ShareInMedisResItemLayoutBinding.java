/*
 * Holds the share_in_medis_res_item_layout views: a RelativeLayout root with two ImageViews,
 * ivShareVideoDuration and shareMediaImg. inflate creates the view tree without attaching,
 * optionally adds it to the parent and then calls bind. bind finds both images by id,
 * ivShareVideoDuration first, and reports the first absent one by resource name in a
 * NullPointerException.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ShareInMedisResItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareVideoDuration;

  @NonNull
  public final ImageView shareMediaImg;

  /**
   * The constructor is private, so instances come only from bind after both lookups have
   * succeeded.
   */
  private ShareInMedisResItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShareVideoDuration, @NonNull ImageView shareMediaImg) {
    this.rootView = rootView;
    this.ivShareVideoDuration = ivShareVideoDuration;
    this.shareMediaImg = shareMediaImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInMedisResItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInMedisResItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that its own root comes back; attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.share_in_medis_res_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInMedisResItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both images are missing, this id is the one reported, because the block breaks out at
      // the first null.
      id = R.id.iv_share_video_duration;
      ImageView ivShareVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideoDuration == null) {
        break missingId;
      }

      id = R.id.share_media_img;
      ImageView shareMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (shareMediaImg == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new ShareInMedisResItemLayoutBinding((RelativeLayout) rootView, ivShareVideoDuration,
          shareMediaImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
