/*
 * Binds the search screen's layout, where the root FrameLayout doubles as the fragment container:
 * getRoot and fragmentContentMain are the same object, and bind looks up no child views.
 */
package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.ultratodo.R;

public final class TodoActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContentMain;

  private TodoActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContentMain) {
    this.rootView = rootView;
    this.fragmentContentMain = fragmentContentMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent only if attachToParent is true. A
   * null parent in that case makes addView throw.
   */
  @NonNull
  public static TodoActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoActivitySearchBinding bind(@NonNull View rootView) {
    // Fails on a null view before the cast; a root of any other type than FrameLayout throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContentMain = (FrameLayout) rootView;

    return new TodoActivitySearchBinding((FrameLayout) rootView, fragmentContentMain);
  }
}
