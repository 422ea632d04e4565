/*
 * Wraps the starred_empty_view layout, whose root is a LinearLayoutCompat, and holds only that
 * root because no child views are referenced. inflate inflates detached, adds the view to the
 * parent when requested and calls bind, which throws a NullPointerException for a null view and
 * casts any other.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class StarredEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private StarredEmptyViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StarredEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarredEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; a true attachToParent then adds it through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.starred_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarredEmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException.
    return new StarredEmptyViewBinding((LinearLayoutCompat) rootView);
  }
}
