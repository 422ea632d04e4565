/*
 * Binds the cm_item_selected_media_layout views to typed fields: a CardView root wrapping one
 * media image. inflate creates the layout and passes the root to bind, which finds the image by id
 * or throws a NullPointerException naming it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * Selected media layout
 */
public final class CmItemSelectedMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMediaImage;

  /**
   * Only bind calls this, with the image already found.
   */
  private CmItemSelectedMediaLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMediaImage) {
    this.rootView = rootView;
    this.ivMediaImage = ivMediaImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmItemSelectedMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmItemSelectedMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root, which bind casts below.
    View root = inflater.inflate(R.layout.cm_item_selected_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmItemSelectedMediaLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_media_image;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new CmItemSelectedMediaLayoutBinding((CardView) rootView, ivMediaImage);
    }
    // Only the image lookup can fail, so the message always names iv_media_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
