/*
 * Binds the kit_layout_location_model layout, a RelativeLayout root with a close ImageView and a
 * SegmentTabLayout. Both inflate overloads end in bind, which finds the two children in order and
 * throws a NullPointerException naming the first missing id, so a returned binding always has
 * both.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.flyco.tablayout.SegmentTabLayout;

public final class KitLayoutLocationModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SegmentTabLayout tablayoutModel;

  private KitLayoutLocationModelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull SegmentTabLayout tablayoutModel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tablayoutModel = tablayoutModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutLocationModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutLocationModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attaches only through addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.kit_layout_location_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutLocationModelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if tablayout_model is missing, iv_close was already found
    // and the message names tablayout_model.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tablayout_model;
      SegmentTabLayout tablayoutModel = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutModel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException after both lookups succeed.
      return new KitLayoutLocationModelBinding((RelativeLayout) rootView, ivClose,
          tablayoutModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
