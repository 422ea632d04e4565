/*
 * Binds the end-of-results row, a ConstraintLayout root that holds one TextView. bind looks up
 * that TextView by id and throws if it is absent. It then exposes the root a second time as
 * rlItem.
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

public final class LayoutSearchResultEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultEnd;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  private LayoutSearchResultEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultEnd, @NonNull ConstraintLayout rlItem) {
    this.rootView = rootView;
    this.resultEnd = resultEnd;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent set to true makes the addView call below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_result_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is looked up, so id can hold nothing but R.id.result_end when the exception
      // is built.
      id = R.id.result_end;
      TextView resultEnd = ViewBindings.findChildViewById(rootView, id);
      if (resultEnd == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is the rlItem view, so it cannot be missing.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      return new LayoutSearchResultEndBinding((ConstraintLayout) rootView, resultEnd, rlItem);
    }
    // The thrown message appends the full resource name for result_end, giving its package, type
    // and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
