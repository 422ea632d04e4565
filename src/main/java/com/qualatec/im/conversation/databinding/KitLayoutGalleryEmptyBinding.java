/*
 * Binds the gallery's empty-state layout, which exposes only its LinearLayout root and has no
 * child views to look up. As a result, bind can fail only on a null or wrongly typed root.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class KitLayoutGalleryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KitLayoutGalleryEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutGalleryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutGalleryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kit_layout_gallery_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutGalleryEmptyBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup would reject a null root. A root that
    // is not a LinearLayout then fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KitLayoutGalleryEmptyBinding((LinearLayout) rootView);
  }
}
