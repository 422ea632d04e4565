/*
 * Wraps the search error panel: an error text, a retry text view and two plain views under a
 * ConstraintLayout root. inflate creates the panel, and bind resolves all four by id, throwing
 * with the id of the first one not found.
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

public final class LayoutSearchPartErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView searchRetry;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View view2;

  /**
   * Private, so a binding only exists after bind has found all four children.
   */
  private LayoutSearchPartErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView searchRetry, @NonNull TextView tvError, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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
  public static LayoutSearchPartErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPartErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the panel gets that parent's layout params
    // but stays detached.
    View root = inflater.inflate(R.layout.layout_search_part_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPartErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Only the first missing id is reported. For example, if bottom_view and search_retry exist
    // but tv_error does not, view2 is never looked up and the message names tv_error.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      // Unlike the row bindings, no field aliases the root. A root that is not a ConstraintLayout
      // fails this cast after all lookups succeed.
      return new LayoutSearchPartErrorBinding((ConstraintLayout) rootView, bottomView, searchRetry,
          tvError, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
