/*
 * Binds the placeholder layout, whose root view is itself the placeholder. `viewPlace` and
 * `getRoot` therefore return the same object, and `bind` does no child lookup, so it cannot fail
 * for a missing view.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.common.R;

public final class LayoutPlaceviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewPlace;

  private LayoutPlaceviewBinding(@NonNull View rootView, @NonNull View viewPlace) {
    this.rootView = rootView;
    this.viewPlace = viewPlace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attaching happens below only when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_placeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceviewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The placeholder is the root itself, not a child found by id.
    View view_place = rootView;

    // Both fields receive the same view.
    return new LayoutPlaceviewBinding(rootView, view_place);
  }
}
