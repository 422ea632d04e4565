/*
 * Holds typed references to the two child views of the item_profile_media layout, a thumbnail
 * image and a "more" icon, under a RelativeLayout root. Both inflate overloads build the view tree
 * and pass its root to bind, which finds each child by ID and builds the holder. Callers that
 * already have the view call bind directly.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemProfileMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMediaMore;

  @NonNull
  public final ShapeableImageView sivMediaThumb;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds non-null
   * children.
   */
  private ItemProfileMediaBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProfileMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent, so it gets that parent's layout params, but it is not
    // attached here. It is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path. At that point
    // id still holds the ID being searched for, so the exception names the exact view that is
    // absent. For example, if iv_media_more is found but siv_media_thumb is not, the message
    // carries the resource name of siv_media_thumb.
    missingId: {
      id = R.id.iv_media_more;
      ImageView ivMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaMore == null) {
        break missingId;
      }

      id = R.id.siv_media_thumb;
      ShapeableImageView sivMediaThumb = ViewBindings.findChildViewById(rootView, id);
      if (sivMediaThumb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemProfileMediaBinding((RelativeLayout) rootView, ivMediaMore, sivMediaThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
