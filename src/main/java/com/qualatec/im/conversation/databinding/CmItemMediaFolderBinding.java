/*
 * Binds the cm_item_media_folder layout to typed fields: a folder tag image, a media image, a
 * bottom info ConstraintLayout, and two text views for the folder name and size. inflate creates
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind resolves the
 * five children in order and throws a NullPointerException naming the first one it cannot find.
 * The root itself must be a ConstraintLayout.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * Media folder list cell
 */
public final class CmItemMediaFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFolderTag;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ConstraintLayout layoutMediaBottomInfo;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderSize;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private CmItemMediaFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFolderTag, @NonNull ImageView ivMediaImage,
      @NonNull ConstraintLayout layoutMediaBottomInfo, @NonNull TextView tvFolderName,
      @NonNull TextView tvFolderSize) {
    this.rootView = rootView;
    this.ivFolderTag = ivFolderTag;
    this.ivMediaImage = ivMediaImage;
    this.layoutMediaBottomInfo = layoutMediaBottomInfo;
    this.tvFolderName = tvFolderName;
    this.tvFolderSize = tvFolderSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is returned detached and its root layout attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.cm_item_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmItemMediaFolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_folder_tag;
      ImageView ivFolderTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderTag == null) {
        break missingId;
      }

      id = R.id.iv_media_image;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.layout_media_bottom_info;
      // Found by searching below the root, so this nested ConstraintLayout is a separate view from
      // the root even though both have the same type.
      ConstraintLayout layoutMediaBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaBottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_size;
      TextView tvFolderSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderSize == null) {
        break missingId;
      }

      return new CmItemMediaFolderBinding((ConstraintLayout) rootView, ivFolderTag, ivMediaImage,
          layoutMediaBottomInfo, tvFolderName, tvFolderSize);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as the
    // tv_folder_size entry when the size text is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
