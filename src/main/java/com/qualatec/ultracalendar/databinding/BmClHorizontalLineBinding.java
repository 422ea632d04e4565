/*
 * Wraps the horizontal line layout, a FrameLayout root holding a plain View with id time_line,
 * which is exposed as timeLine. inflate builds the tree and bind checks that the line view is
 * present.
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

public final class BmClHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View timeLine;

  private BmClHorizontalLineBinding(@NonNull FrameLayout rootView, @NonNull View timeLine) {
    this.rootView = rootView;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching. The addView call below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bm_cl_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClHorizontalLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_line;
      // Typed as a plain View, so any view class under this id is accepted.
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      return new BmClHorizontalLineBinding((FrameLayout) rootView, timeLine);
    }
    // Runs only when time_line was not found under rootView, and puts its resource name into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
