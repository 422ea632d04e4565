/*
 * Wraps the media_preview_dialog_loading layout, whose LinearLayout root must contain a
 * FileRectangleProgress with the id download_progress. Inflating or binding fails at once if that
 * view is absent, so downloadProgress is never null on a built object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.FileRectangleProgress;

public final class MediaPreviewDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FileRectangleProgress downloadProgress;

  private MediaPreviewDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull FileRectangleProgress downloadProgress) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; attaching is done afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.media_preview_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewDialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure is always download_progress.
      id = R.id.download_progress;
      FileRectangleProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MediaPreviewDialogLoadingBinding((LinearLayout) rootView, downloadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
