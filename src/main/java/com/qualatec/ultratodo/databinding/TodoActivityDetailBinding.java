/*
 * Binds a layout whose root is itself the fragment container. getRoot returns the same FrameLayout
 * that is exposed as fragmentContentMain, so bind looks up no child views.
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

public final class TodoActivityDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContentMain;

  private TodoActivityDetailBinding(@NonNull FrameLayout rootView,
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
  public static TodoActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true. In
   * that case parent must be non-null, or addView throws.
   */
  @NonNull
  public static TodoActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoActivityDetailBinding bind(@NonNull View rootView) {
    // Rejects a null view with an explicit NullPointerException. A root that is not a FrameLayout
    // fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContentMain = (FrameLayout) rootView;

    return new TodoActivityDetailBinding((FrameLayout) rootView, fragmentContentMain);
  }
}
