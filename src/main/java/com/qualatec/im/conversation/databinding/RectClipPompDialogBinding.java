/*
 * Wraps the rect_clip_pomp_dialog layout, whose root must be a FrameLayout, and exposes only that
 * root because no child views are looked up. inflate always inflates without attaching, adds the
 * view to the parent itself when asked, and then hands the root to bind, which rejects null and
 * casts.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class RectClipPompDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RectClipPompDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectClipPompDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectClipPompDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rect_clip_pomp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectClipPompDialogBinding bind(@NonNull View rootView) {
    // Checks for null here because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new RectClipPompDialogBinding((FrameLayout) rootView);
  }
}
