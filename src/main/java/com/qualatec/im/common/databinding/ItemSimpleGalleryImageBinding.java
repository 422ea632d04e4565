package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

/**
 * A view binding class for the view recorded by the item_simple_gallery_image.xml layout file.
 */
@SuppressWarnings("unused")
public final class ItemSimpleGalleryImageBinding implements ViewBinding {
  /**
   * Same object as itemRoot; both are rootView cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>itemContent</code> layout view field in the associated <code>item_simple_gallery_image</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * The <code>itemRoot</code> layout view field in the associated <code>item_simple_gallery_image</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * The <code>ivThumb</code> layout view field in the associated <code>item_simple_gallery_image</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivThumb;

  /**
   * The <code>ivThumbSelectedOverlay</code> layout view field in the associated <code>item_simple_gallery_image</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivThumbSelectedOverlay;

  private ItemSimpleGalleryImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemContent, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivThumb, @NonNull ImageView ivThumbSelectedOverlay) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemRoot = itemRoot;
    this.ivThumb = ivThumb;
    this.ivThumbSelectedOverlay = ivThumbSelectedOverlay;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A true attachToParent with a null parent fails at addView, not
    // here.
    View root = inflater.inflate(R.layout.item_simple_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleGalleryImageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The first missing child breaks out with id still holding that child's id. No later lookup
    // runs.
    missingId: {
      id = R.id.item_content;
      // In this layout itemContent is a child found by id, whereas itemRoot is the root. Searches
      // run below rootView, never on rootView itself.
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it has no null check. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb_selected_overlay;
      // The overlay must be a separate ImageView under its own id. Sharing iv_thumb's id would
      // make one of the lookups return the wrong view.
      ImageView ivThumbSelectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbSelectedOverlay == null) {
        break missingId;
      }

      return new ItemSimpleGalleryImageBinding((LinearLayout) rootView, itemContent, itemRoot,
          ivThumb, ivThumbSelectedOverlay);
    }
    // id names the failed lookup, in package:type/name form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
