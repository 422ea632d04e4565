/*
 * Wraps the kit_layout_search layout: a ConstraintLayout root holding a search EditText and a
 * clear ImageView. inflate creates the root detached, adds it to a parent only when asked, and
 * calls bind. bind finds the two children by ID and also exposes the root as layoutHead.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class KitLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Holds the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutHead;

  private KitLayoutSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ConstraintLayout layoutHead) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the layout's own root view whether or not it was attached, because attaching happens
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static KitLayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    // etSearch is checked before iv_clear, so a layout missing both reports et_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The root is cast without any lookup. A root of another type throws ClassCastException here
      // instead of producing the missing-ID message.
      ConstraintLayout layoutHead = (ConstraintLayout) rootView;

      return new KitLayoutSearchBinding((ConstraintLayout) rootView, etSearch, ivClear, layoutHead);
    }
    // This line is reached only through a break, with id holding the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
