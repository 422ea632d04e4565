/*
 * Holds typed references to the views of the media_file_item_layout layout: an image view, a
 * ConstraintLayout and three text views. Both inflate methods end in bind, which looks up each
 * child by id in a fixed order. The object is built only once all five are found, so every public
 * field is non-null afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class MediaFileItemLayoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to RelativeLayout; a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout rlItemContent;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvSendTime;

  private MediaFileItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout rlItemContent, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.rlItemContent = rlItemContent;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the inflated root. The root is then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.media_file_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFileItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if img_icon is found but rl_item_content is not, id still holds
      // R.id.rl_item_content at the break, so that name is reported and the later lookups never
      // run.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rl_item_content;
      ConstraintLayout rlItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContent == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      return new MediaFileItemLayoutBinding((RelativeLayout) rootView, imgIcon, rlItemContent,
          tvFileName, tvFileSize, tvSendTime);
    }
    // getResourceName turns the int id into a full name of the form package:type/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
