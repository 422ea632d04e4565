/*
 * Binds one media cell: a RelativeLayout root holding a "more" ImageView and a Material
 * ShapeableImageView thumbnail. inflate builds R.layout.beem_contact_kit_item_business_card_media
 * and passes the root to bind, which resolves both ids in order and throws naming the first one
 * missing.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BeemContactKitItemBusinessCardMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMediaMore;

  @NonNull
  public final ShapeableImageView sivMediaThumb;

  private BeemContactKitItemBusinessCardMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMediaMore, @NonNull ShapeableImageView sivMediaThumb) {
    this.rootView = rootView;
    this.ivMediaMore = ivMediaMore;
    this.sivMediaThumb = sivMediaThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemBusinessCardMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemBusinessCardMediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams. Attaching happens afterwards, so bind
    // gets the cell root itself.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_business_card_media, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemBusinessCardMediaBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_media_more;
      ImageView ivMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaMore == null) {
        break missingId;
      }

      // Reached only when iv_media_more was found, so a message naming siv_media_thumb means just
      // the thumbnail is absent.
      id = R.id.siv_media_thumb;
      ShapeableImageView sivMediaThumb = ViewBindings.findChildViewById(rootView, id);
      if (sivMediaThumb == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a root of another type surfaces as
      // ClassCastException only when both ids exist.
      return new BeemContactKitItemBusinessCardMediaBinding((RelativeLayout) rootView, ivMediaMore,
          sivMediaThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
