/*
 * Holds typed references to a small ConstraintLayout with two ImageViews. Both inflate overloads
 * create the layout unattached, optionally add it to a parent, and pass the new root to bind. bind
 * finds title_img_1 and then title_img_2 by id. It throws with the resource name of whichever is
 * found missing first.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessCommonImageStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView titleImg1;

  @NonNull
  public final ImageView titleImg2;

  private CommonBusinessCommonImageStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView titleImg1, @NonNull ImageView titleImg2) {
    this.rootView = rootView;
    this.titleImg1 = titleImg1;
    this.titleImg2 = titleImg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessCommonImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessCommonImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout's root is returned for binding. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.common_business_common_image_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessCommonImageStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // title_img_1 is checked before title_img_2, so when both are absent only title_img_1 is
      // reported.
      id = R.id.title_img_1;
      ImageView titleImg1 = ViewBindings.findChildViewById(rootView, id);
      if (titleImg1 == null) {
        break missingId;
      }

      id = R.id.title_img_2;
      ImageView titleImg2 = ViewBindings.findChildViewById(rootView, id);
      if (titleImg2 == null) {
        break missingId;
      }

      // The root is cast only after both images are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CommonBusinessCommonImageStyleBinding((ConstraintLayout) rootView, titleImg1,
          titleImg2);
    }
    // Only reached by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
