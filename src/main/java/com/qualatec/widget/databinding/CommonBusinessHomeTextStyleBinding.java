/*
 * Binds the common_business_home_text_style layout: a ConstraintLayout root holding two children
 * that are both typed as ImageView. Inflation produces the root, and bind finds both children by
 * id and returns an immutable holder. bind throws when a child is missing.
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

public final class CommonBusinessHomeTextStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView textStyleTitleImg2;

  @NonNull
  public final ImageView textStyleTitleTextview1;

  private CommonBusinessHomeTextStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView textStyleTitleImg2, @NonNull ImageView textStyleTitleTextview1) {
    this.rootView = rootView;
    this.textStyleTitleImg2 = textStyleTitleImg2;
    this.textStyleTitleTextview1 = textStyleTitleTextview1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessHomeTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessHomeTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent supply only layout parameters; attaching is done
    // afterwards, and only when requested, with addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.common_business_home_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessHomeTextStyleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This id is searched first, so when both children are missing it is the one reported.
      id = R.id.text_style_title_img_2;
      ImageView textStyleTitleImg2 = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTitleImg2 == null) {
        break missingId;
      }

      id = R.id.text_style_title_textview_1;
      // The lookup is assigned to ImageView, so the view under text_style_title_textview_1 must be
      // an ImageView or a subclass, or the assignment throws ClassCastException.
      ImageView textStyleTitleTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTitleTextview1 == null) {
        break missingId;
      }

      return new CommonBusinessHomeTextStyleBinding((ConstraintLayout) rootView,
          textStyleTitleImg2, textStyleTitleTextview1);
    }
    // For example, a layout without text_style_title_textview_1 yields a message ending in
    // package:id/text_style_title_textview_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
