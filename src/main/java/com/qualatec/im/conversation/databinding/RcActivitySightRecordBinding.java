/*
 * Binds the sight record screen. A CameraRootLayout root holds a camera view, a gallery view,
 * close and checkmark images, and a selected count container with its text. The inflate overloads
 * inflate the resource and hand its root to bind. bind first casts the root, then looks up six
 * children by id and throws with the name of the first missing id. rootView and cameraRootLayout
 * refer to the same root object, and all fields are non-null in any returned binding.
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
import com.qualatec.im.feature.sight.record.CameraXView;
import com.qualatec.imkit.picture.gallery.SimpleGalleryView;
import com.qualatec.imkit.widget.CameraRootLayout;

public final class RcActivitySightRecordBinding implements ViewBinding {
  @NonNull
  private final CameraRootLayout rootView;

  /**
   * Same instance as rootView, filled from the root cast rather than from an id lookup.
   */
  @NonNull
  public final CameraRootLayout cameraRootLayout;

  @NonNull
  public final CameraXView cameraView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final SimpleGalleryView galleryView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout selectedCountContainer;

  @NonNull
  public final TextView tvSelectedCount;

  private RcActivitySightRecordBinding(@NonNull CameraRootLayout rootView,
      @NonNull CameraRootLayout cameraRootLayout, @NonNull CameraXView cameraView,
      @NonNull ImageView checkmark, @NonNull SimpleGalleryView galleryView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout selectedCountContainer,
      @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.cameraRootLayout = cameraRootLayout;
    this.cameraView = cameraView;
    this.checkmark = checkmark;
    this.galleryView = galleryView;
    this.ivClose = ivClose;
    this.selectedCountContainer = selectedCountContainer;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public CameraRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as this layout's root, which
    // bind casts. A true flag attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_activity_sight_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of another type throws
      // ClassCastException before any lookup instead of reaching the missing id message.
      CameraRootLayout cameraRootLayout = (CameraRootLayout) rootView;

      id = R.id.cameraView;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException.
      CameraXView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.gallery_view;
      SimpleGalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.selected_count_container;
      ConstraintLayout selectedCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      return new RcActivitySightRecordBinding((CameraRootLayout) rootView, cameraRootLayout,
          cameraView, checkmark, galleryView, ivClose, selectedCountContainer, tvSelectedCount);
    }
    // id holds the last id assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
