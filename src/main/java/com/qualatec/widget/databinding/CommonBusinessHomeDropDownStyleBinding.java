/*
 * Binds the common_business_home_drop_down_style layout: a ConstraintLayout root with three
 * ImageViews and a TextView. Both inflate overloads lead to bind, which looks up the four children
 * in order and wraps them with the root in an immutable holder. bind throws NullPointerException
 * with the resource name when a child is missing.
 */
package com.qualatec.widget.databinding;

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

import com.qualatec.widget.R;

public final class CommonBusinessHomeDropDownStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView titleDropImg;

  @NonNull
  public final TextView titleDropTextView;

  @NonNull
  public final ImageView titleImg1;

  @NonNull
  public final ImageView titleImg2;

  private CommonBusinessHomeDropDownStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView titleDropImg, @NonNull TextView titleDropTextView,
      @NonNull ImageView titleImg1, @NonNull ImageView titleImg2) {
    this.rootView = rootView;
    this.titleDropImg = titleDropImg;
    this.titleDropTextView = titleDropTextView;
    this.titleImg1 = titleImg1;
    this.titleImg2 = titleImg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessHomeDropDownStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessHomeDropDownStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout parameters; attaching is done separately so
    // that bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.common_business_home_drop_down_style, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessHomeDropDownStyleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order is title_drop_img, title_drop_text_view, title_img_1, title_img_2; the first
      // null stops the search.
      id = R.id.title_drop_img;
      ImageView titleDropImg = ViewBindings.findChildViewById(rootView, id);
      if (titleDropImg == null) {
        break missingId;
      }

      id = R.id.title_drop_text_view;
      TextView titleDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDropTextView == null) {
        break missingId;
      }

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

      // The root cast runs only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new CommonBusinessHomeDropDownStyleBinding((ConstraintLayout) rootView, titleDropImg,
          titleDropTextView, titleImg1, titleImg2);
    }
    // If title_drop_text_view is absent, id still holds its value and the message ends in
    // package:id/title_drop_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
