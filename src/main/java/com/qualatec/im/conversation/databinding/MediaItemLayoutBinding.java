/*
 * Wraps the media_item_layout layout: a RelativeLayout root holding two image views and a text
 * view. Both inflate overloads finish in bind, so a layout missing any of the three ids fails at
 * creation rather than later, when a field is used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class MediaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvImageTag;

  private MediaItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivPlay, @NonNull TextView tvImageTag) {
    this.rootView = rootView;
    this.img = img;
    this.ivPlay = ivPlay;
    this.tvImageTag = tvImageTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; passing false keeps the returned view
    // the layout's own root. A true attachToParent with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.media_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order img, iv_play, tv_image_tag. If both img and tv_image_tag are
      // missing, only img is named in the exception, because the first break ends the search.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_image_tag;
      TextView tvImageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTag == null) {
        break missingId;
      }

      // The cast is unchecked before this point, so a root that is not a RelativeLayout throws
      // ClassCastException, and only once all three children have been found.
      return new MediaItemLayoutBinding((RelativeLayout) rootView, img, ivPlay, tvImageTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
