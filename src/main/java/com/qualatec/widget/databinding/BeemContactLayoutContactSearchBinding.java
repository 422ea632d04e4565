/*
 * Holds direct references to the views of the beem_contact_layout_contact_search layout, a search
 * row made of a RelativeLayout root, an AutoTrimEditText and two images. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id and throws on the
 * first one it cannot find; otherwise it builds an immutable holder whose fields are all non-null.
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

/**
 * 搜索类
 */
public final class BeemContactLayoutContactSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoTrimEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is not a separate child: bind fills it with the root view itself, so layoutHead and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutHead;

  private BeemContactLayoutContactSearchBinding(@NonNull RelativeLayout rootView,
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
  public static BeemContactLayoutContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactLayoutContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of parent, so bind searches
    // the correct tree. Parent is still passed so the root's layout attributes are resolved
    // against it, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.beem_contact_layout_contact_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactLayoutContactSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break the variable holds the first view
    // not found, checked in the order et_search, iv_clear, iv_search.
    missingId: {
      id = R.id.et_search;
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

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      return new BeemContactLayoutContactSearchBinding((RelativeLayout) rootView, etSearch, ivClear,
          ivSearch, layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
