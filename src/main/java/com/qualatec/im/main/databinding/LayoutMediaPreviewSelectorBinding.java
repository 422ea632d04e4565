/*
 * Wraps the layout_media_preview_selector layout, whose root is a CardView, in typed final fields
 * so callers can reach the delete icon, image, star and type tags, progress bar, bottom info panel
 * and duration text without their own lookups. Both inflate overloads end in bind. bind resolves
 * each child by id in a fixed order, then either builds the binding or throws an error that names
 * the first id it could not find.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class LayoutMediaPreviewSelectorBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the return type to CardView so
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView feedbackMediaDelete;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivMediaStarTag;

  @NonNull
  public final ImageView ivMediaTypeTag;

  @NonNull
  public final ProgressBar ivProcessTag;

  @NonNull
  public final ConstraintLayout layoutMediaBottomInfo;

  @NonNull
  public final TextView tvVideoDuration;

  private LayoutMediaPreviewSelectorBinding(@NonNull CardView rootView,
      @NonNull ImageView feedbackMediaDelete, @NonNull ImageView ivMediaImage,
      @NonNull ImageView ivMediaStarTag, @NonNull ImageView ivMediaTypeTag,
      @NonNull ProgressBar ivProcessTag, @NonNull ConstraintLayout layoutMediaBottomInfo,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.feedbackMediaDelete = feedbackMediaDelete;
    this.ivMediaImage = ivMediaImage;
    this.ivMediaStarTag = ivMediaStarTag;
    this.ivMediaTypeTag = ivMediaTypeTag;
    this.ivProcessTag = ivProcessTag;
    this.layoutMediaBottomInfo = layoutMediaBottomInfo;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutMediaPreviewSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPreviewSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done by hand below, so both inflate paths reach bind with a detached or just-added root.
    View root = inflater.inflate(R.layout.layout_media_preview_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPreviewSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block at once and skips the constructor call, so control falls
    // through to the error below.
    missingId: {
      id = R.id.feedback_media_delete;
      // The search runs only below rootView, so a child that happens to share rootView's own id
      // does not count as found.
      ImageView feedbackMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMediaDelete == null) {
        break missingId;
      }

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

      id = R.id.iv_process_tag;
      ProgressBar ivProcessTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessTag == null) {
        break missingId;
      }

      id = R.id.layout_media_bottom_info;
      ConstraintLayout layoutMediaBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaBottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws ClassCastException
      // even when all seven children are found.
      return new LayoutMediaPreviewSelectorBinding((CardView) rootView, feedbackMediaDelete,
          ivMediaImage, ivMediaStarTag, ivMediaTypeTag, ivProcessTag, layoutMediaBottomInfo,
          tvVideoDuration);
    }
    // Reached only through a break, so id holds the first missing id in lookup order; for example,
    // if iv_media_image is absent, the message names that id and the lookups from
    // iv_media_star_tag onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
