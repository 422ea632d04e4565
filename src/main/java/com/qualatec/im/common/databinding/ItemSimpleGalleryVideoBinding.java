package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

/**
 * A view binding class for the view recorded by the item_simple_gallery_video.xml layout file.
 */
@SuppressWarnings("unused")
public final class ItemSimpleGalleryVideoBinding implements ViewBinding {
  /**
   * Same object as itemRoot; getRoot and the field are interchangeable.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>itemContent</code> layout view field in the associated <code>item_simple_gallery_video</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * The <code>itemRoot</code> layout view field in the associated <code>item_simple_gallery_video</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * The <code>ivTagVideo</code> layout view field in the associated <code>item_simple_gallery_video</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivTagVideo;

  /**
   * The <code>ivVideoThumb</code> layout view field in the associated <code>item_simple_gallery_video</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivVideoThumb;

  /**
   * The <code>ivVideoThumbOverlay</code> layout view field in the associated <code>item_simple_gallery_video</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivVideoThumbOverlay;

  /**
   * The <code>llVideoTime</code> layout view field in the associated <code>item_simple_gallery_video</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout llVideoTime;

  /**
   * The <code>tvVideoDuration</code> layout view field in the associated <code>item_simple_gallery_video</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvVideoDuration;

  private ItemSimpleGalleryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemContent, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivTagVideo, @NonNull ImageView ivVideoThumb,
      @NonNull ImageView ivVideoThumbOverlay, @NonNull ConstraintLayout llVideoTime,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemRoot = itemRoot;
    this.ivTagVideo = ivTagVideo;
    this.ivVideoThumb = ivVideoThumb;
    this.ivVideoThumbOverlay = ivVideoThumbOverlay;
    this.llVideoTime = llVideoTime;
    this.tvVideoDuration = tvVideoDuration;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params from the layout file are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleGalleryVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order: item content, tag icon, thumb, overlay, time container,
    // duration. When several views are missing, only the earliest in this order is reported, and
    // no partial binding is returned.
    missingId: {
      id = R.id.item_content;
      // itemContent is found by id below the root, unlike itemRoot, which is the root itself.
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // Cast instead of looked up, since findChildViewById does not match the root. A root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_tag_video;
      ImageView ivTagVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTagVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb_overlay;
      ImageView ivVideoThumbOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbOverlay == null) {
        break missingId;
      }

      id = R.id.ll_video_time;
      // Declared as ConstraintLayout. Whatever view sits under ll_video_time must be a
      // ConstraintLayout or subclass, or this assignment throws ClassCastException.
      ConstraintLayout llVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      // The duration text is required. A layout without it fails binding entirely rather than
      // leaving the field null.
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Every argument is non-null here: each passed its check or is the root.
      return new ItemSimpleGalleryVideoBinding((LinearLayout) rootView, itemContent, itemRoot,
          ivTagVideo, ivVideoThumb, ivVideoThumbOverlay, llVideoTime, tvVideoDuration);
    }
    // Only reached through a break, so id is the first child that was not found. getResourceName
    // turns it into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
