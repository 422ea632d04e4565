/*
 * Binds the cm_item_preview_selected_media_layout views to typed fields: a ConstraintLayout root
 * with delete, media and video edit images. inflate produces the layout and hands its root to
 * bind. bind finds the three images by id in that order and raises a NullPointerException naming
 * the first one that is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * Preview the selected media layout
 */
public final class CmItemPreviewSelectedMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaDelete;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivMediaVideoEdit;

  /**
   * Called only by bind, after all three images were found.
   */
  private CmItemPreviewSelectedMediaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaDelete, @NonNull ImageView ivMediaImage,
      @NonNull ImageView ivMediaVideoEdit) {
    this.rootView = rootView;
    this.ivMediaDelete = ivMediaDelete;
    this.ivMediaImage = ivMediaImage;
    this.ivMediaVideoEdit = ivMediaVideoEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmItemPreviewSelectedMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmItemPreviewSelectedMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that the item root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.cm_item_preview_selected_media_layout, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmItemPreviewSelectedMediaLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // If only iv_media_video_edit is absent, the first two lookups succeed and the exception names
    // iv_media_video_edit.
    missingId: {
      id = R.id.iv_media_delete;
      ImageView ivMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDelete == null) {
        break missingId;
      }

      id = R.id.iv_media_image;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.iv_media_video_edit;
      ImageView ivMediaVideoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaVideoEdit == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new CmItemPreviewSelectedMediaLayoutBinding((ConstraintLayout) rootView, ivMediaDelete,
          ivMediaImage, ivMediaVideoEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
