/*
 * Binds the picture preview layout to typed fields; its FrameLayout root holds a play icon, a
 * SubsamplingScaleImageView and a PhotoView. inflate builds the layout and hands its root to bind.
 * bind resolves the three children by id in order and builds the object only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.picture.photoview.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class PictureImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SubsamplingScaleImageView longImg;

  @NonNull
  public final PhotoView previewImage;

  private PictureImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull SubsamplingScaleImageView longImg, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.longImg = longImg;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the FrameLayout itself, which bind requires.
    // Attaching afterwards with addView keeps that return value while still using parent for
    // layout params, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.longImg;
      SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws a ClassCastException.
      return new PictureImagePreviewBinding((FrameLayout) rootView, ivPlay, longImg, previewImage);
    }
    // If longImg is missing, id is R.id.longImg here and preview_image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
