/*
 * Holds direct references to the views of the colour checkbox layout: a FrameLayout root and two
 * ImageViews. inflate always inflates without attaching, adds the root to the parent itself if
 * asked, then hands off to bind. bind looks up each child by id and fails fast with a
 * NullPointerException that names the first missing one.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClColorCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView color;

  /**
   * This is the same object as rootView; bind casts the root a second time and stores it under
   * this name.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private BmClColorCheckboxBinding(@NonNull FrameLayout rootView, @NonNull ImageView check,
      @NonNull ImageView color, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.check = check;
    this.color = color;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClColorCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClColorCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bm_cl_color_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClColorCheckboxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup that returns null breaks out of this block. That skips the constructor and
    // reaches the throw below with id still set to the view that was missing.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new BmClColorCheckboxBinding((FrameLayout) rootView, check, color, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
