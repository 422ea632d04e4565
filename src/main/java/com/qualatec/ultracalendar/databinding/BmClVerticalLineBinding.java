/*
 * Gives typed access to bm_cl_vertical_line: a FrameLayout root with one required child,
 * time_line. inflate builds the root, adds it to the parent on request, and calls bind. bind
 * checks the single child directly and throws a NullPointerException naming the resource when it
 * is absent.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClVerticalLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View timeLine;

  private BmClVerticalLineBinding(@NonNull FrameLayout rootView, @NonNull View timeLine) {
    this.rootView = rootView;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClVerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClVerticalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_vertical_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClVerticalLineBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure is handled inline and no labeled block is needed.
    int id = R.id.time_line;
    View timeLine = ViewBindings.findChildViewById(rootView, id);
    if (timeLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout for this cast to succeed.
    return new BmClVerticalLineBinding((FrameLayout) rootView, timeLine);
  }
}
