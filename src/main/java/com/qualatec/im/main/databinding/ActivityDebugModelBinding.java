/*
 * Wraps a layout whose root is a single FrameLayout that serves as the fragment container.
 * Inflating loads that layout and passes it to bind, which needs no child lookups.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.main.R;

public final class ActivityDebugModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the same object as rootView: bind assigns the root to it directly.
   */
  @NonNull
  public final FrameLayout fragmentContentMain;

  private ActivityDebugModelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContentMain) {
    this.rootView = rootView;
    this.fragmentContentMain = fragmentContentMain;
  }

  /**
   * With no child lookups to fail, the explicit null check is the only validation. The cast throws
   * ClassCastException if the root is not a FrameLayout.
   */
  @NonNull
  public static ActivityDebugModelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContentMain = (FrameLayout) rootView;

    return new ActivityDebugModelBinding((FrameLayout) rootView, fragmentContentMain);
  }

  @NonNull
  public static ActivityDebugModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_model, parent, false);
    // If attachToParent is true with a null parent, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
