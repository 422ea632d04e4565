/*
 * Holds typed references to the views of the cm_item_media_layout layout, whose root is a CardView
 * with seven required descendants. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up each descendant by id and calls the private constructor only after all of
 * them are found. A caller therefore gets either a binding whose fields are all non-null or an
 * exception, never a partly filled one. getRoot returns the same CardView that bind received.
 */
package com.qualatec.im.common.databinding;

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

import com.qualatec.im.common.R;

public final class CmItemMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivMediaStarTag;

  @NonNull
  public final ImageView ivMediaTypeTag;

  @NonNull
  public final ImageView ivSelectedTag;

  @NonNull
  public final ConstraintLayout layoutMediaBottomInfo;

  @NonNull
  public final FrameLayout layoutSelectedMaskCover;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check.
   */
  private CmItemMediaLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivMediaImage,
      @NonNull ImageView ivMediaStarTag, @NonNull ImageView ivMediaTypeTag,
      @NonNull ImageView ivSelectedTag, @NonNull ConstraintLayout layoutMediaBottomInfo,
      @NonNull FrameLayout layoutSelectedMaskCover, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivMediaImage = ivMediaImage;
    this.ivMediaStarTag = ivMediaStarTag;
    this.ivMediaTypeTag = ivMediaTypeTag;
    this.ivSelectedTag = ivSelectedTag;
    this.layoutMediaBottomInfo = layoutMediaBottomInfo;
    this.layoutSelectedMaskCover = layoutSelectedMaskCover;
    this.tvVideoDuration = tvVideoDuration;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmItemMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's layout
    // size attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmItemMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's root. Adding the view by hand keeps root pointing
    // at the CardView that bind casts.
    View root = inflater.inflate(R.layout.cm_item_media_layout, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmItemMediaLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of the labeled block to the shared error path below. Because id
    // always holds the last id tried, the message names the exact view that was missing. If
    // iv_media_star_tag and tv_video_duration are both absent, only iv_media_star_tag is reported,
    // because it is looked up first.
    missingId: {
      id = R.id.iv_media_image;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.iv_media_star_tag;
      ImageView ivMediaStarTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaStarTag == null) {
        break missingId;
      }

      id = R.id.iv_media_type_tag;
      ImageView ivMediaTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaTypeTag == null) {
        break missingId;
      }

      id = R.id.iv_selected_tag;
      ImageView ivSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      id = R.id.layout_media_bottom_info;
      ConstraintLayout layoutMediaBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaBottomInfo == null) {
        break missingId;
      }

      id = R.id.layout_selected_mask_cover;
      FrameLayout layoutSelectedMaskCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedMaskCover == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with
      // ClassCastException, after every child was found.
      return new CmItemMediaLayoutBinding((CardView) rootView, ivMediaImage, ivMediaStarTag,
          ivMediaTypeTag, ivSelectedTag, layoutMediaBottomInfo, layoutSelectedMaskCover,
          tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
