/*
 * Binds the common_business_layout_search_action_bar layout: a RelativeLayout root holding an
 * AutoTrimEditText and two ImageViews. The inflate overloads build the root and pass it to bind.
 * bind finds the three children by id, reuses the root as layoutHead, and returns an immutable
 * holder, or throws naming the first missing id. The root type here is RelativeLayout, so getRoot
 * and both casts use that type.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;
import com.qualatec.widget.search.AutoTrimEditText;

public final class CommonBusinessLayoutSearchActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoTrimEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Assigned the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutHead;

  private CommonBusinessLayoutSearchActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoTrimEditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutHead) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessLayoutSearchActionBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessLayoutSearchActionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the RelativeLayout root take layout parameters
    // without being attached; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_business_layout_search_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessLayoutSearchActionBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_search;
      // The lookup's type comes from the assignment, so a view under et_search that is not an
      // AutoTrimEditText throws ClassCastException.
      AutoTrimEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Cast only after all lookups succeed; a root that is not a RelativeLayout fails here rather
      // than at the start.
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      return new CommonBusinessLayoutSearchActionBarBinding((RelativeLayout) rootView, etSearch,
          ivClear, ivSearch, layoutHead);
    }
    // With et_search present but iv_clear absent, id holds iv_clear's value and the message ends
    // in package:id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
