/*
 * Binds a part-error layout with a retry TextView, an error TextView and a plain view, all under a
 * ConstraintLayout root. bind looks up the three children in order and throws, naming the first
 * one missing. The inflate overloads inflate the resource and route the root through bind, so
 * inflating and binding apply the same checks.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;

public final class LayoutSearchResultPartErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchRetry;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View view2;

  private LayoutSearchResultPartErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchRetry, @NonNull TextView tvError, @NonNull View view2) {
    this.rootView = rootView;
    this.searchRetry = searchRetry;
    this.tvError = tvError;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultPartErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultPartErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a parent that is given only shapes the root's layout
    // attributes until addView runs. If attachToParent is true with a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_result_part_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultPartErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order retry, error text, then view2, and the first one that fails ends
      // the block.
      id = R.id.search_retry;
      TextView searchRetry = ViewBindings.findChildViewById(rootView, id);
      if (searchRetry == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null, so every field of the new instance is
      // set.
      return new LayoutSearchResultPartErrorBinding((ConstraintLayout) rootView, searchRetry,
          tvError, view2);
    }
    // For example, if only view2 is absent, id equals R.id.view2 and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
