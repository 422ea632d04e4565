/*
 * Binds the common_business_home_connect_style layout: a ConstraintLayout root holding three
 * ImageViews. Inflation produces the root, and bind turns it into a holder after finding all three
 * children by id. If a child is absent, bind throws and names it.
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

public final class CommonBusinessHomeConnectStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView titleImg1;

  @NonNull
  public final ImageView titleImg2;

  private CommonBusinessHomeConnectStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConnecting, @NonNull ImageView titleImg1,
      @NonNull ImageView titleImg2) {
    this.rootView = rootView;
    this.ivConnecting = ivConnecting;
    this.titleImg1 = titleImg1;
    this.titleImg2 = titleImg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessHomeConnectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessHomeConnectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives the root layout parameters without
    // attaching it; addView below attaches it only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_business_home_connect_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessHomeConnectStyleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The lookups run in field order, which decides which id is reported when several are
      // missing.
      id = R.id.iv_connecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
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

      // Unlike the conversation bars, the root is cast only here, after all children are found. A
      // root that is not a ConstraintLayout therefore fails with ClassCastException only when
      // every lookup has succeeded.
      return new CommonBusinessHomeConnectStyleBinding((ConstraintLayout) rootView, ivConnecting,
          titleImg1, titleImg2);
    }
    // getResourceName turns the numeric id into a readable name; for example, a missing
    // title_img_2 gives a message ending in package:id/title_img_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
