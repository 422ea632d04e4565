/*
 * Binds the pic_preview_layout layout, a RelativeLayout root with one required PhotoView. Each
 * inflate overload inflates the layout unattached, optionally adds it to the parent, then calls
 * bind. bind looks up the PhotoView by id and either returns a binding holding it or throws a
 * NullPointerException naming the missing id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.picture.photoview.PhotoView;

public final class PicPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView previewImage;

  private PicPreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only provides layout params, and the
    // addView step below attaches the root when asked.
    View root = inflater.inflate(R.layout.pic_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id always names preview_image when the error path runs.
      id = R.id.preview_image;
      // Searches below the root, so the PhotoView may be nested inside other containers.
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PicPreviewLayoutBinding((RelativeLayout) rootView, previewImage);
    }
    // Turns the numeric id into its resource name for the error message, and throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
