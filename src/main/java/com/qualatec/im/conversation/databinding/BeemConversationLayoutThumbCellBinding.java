/*
 * Inflates R.layout.beem_conversation_layout_thumb_cell directly into a parent the caller
 * supplies, then binds that parent. As a result getRoot returns the caller's ViewGroup, and only
 * iv_origin_image is looked up.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BeemConversationLayoutThumbCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOriginImage;

  private BeemConversationLayoutThumbCellBinding(@NonNull View rootView,
      @NonNull ImageView ivOriginImage) {
    this.rootView = rootView;
    this.ivOriginImage = ivOriginImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemConversationLayoutThumbCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the views to parent and returns parent, which
    // is why bind receives parent.
    inflater.inflate(R.layout.beem_conversation_layout_thumb_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static BeemConversationLayoutThumbCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_origin_image;
      ImageView ivOriginImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginImage == null) {
        break missingId;
      }

      // rootView stays a plain View because it is whatever the caller passed in.
      return new BeemConversationLayoutThumbCellBinding(rootView, ivOriginImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
