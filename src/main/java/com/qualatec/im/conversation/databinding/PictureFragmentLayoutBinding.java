/*
 * Binds the picture_fragment_layout layout, a RelativeLayout root holding an editing view, a
 * subsampling image view and a PhotoView, all required. inflate builds the tree and passes its
 * root to bind. bind checks the three ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it returns a binding whose fields are all
 * non-null. The PhotoView uses the same preview_image id as in pic_preview_layout, so one R.id
 * value serves both layouts.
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

import com.alvelix.imageeditlibrary.editimage2.view.IMGView;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.picture.photoview.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class PictureFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * IMGView comes from the image edit library, and the layout must declare this id on that class.
   */
  @NonNull
  public final IMGView editImageView;

  /**
   * SubsamplingScaleImageView comes from the subsampling scale library, and bind requires it as
   * much as the other two views.
   */
  @NonNull
  public final SubsamplingScaleImageView longImg;

  @NonNull
  public final PhotoView previewImage;

  private PictureFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMGView editImageView, @NonNull SubsamplingScaleImageView longImg,
      @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.editImageView = editImageView;
    this.longImg = longImg;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order editing view, long image, preview, so the exception reports
      // the first of these that is missing.
      id = R.id.edit_image_view;
      IMGView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.longImg;
      SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      // preview_image is resolved within this layout's own tree, so the view found here is
      // separate from any in pic_preview_layout.
      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // Runs only after all three views are found, and the root cast assumes a RelativeLayout.
      return new PictureFragmentLayoutBinding((RelativeLayout) rootView, editImageView, longImg,
          previewImage);
    }
    // The name comes from the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
