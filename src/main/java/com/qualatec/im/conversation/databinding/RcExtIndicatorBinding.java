/*
 * Wraps rc_ext_indicator, whose root is itself an ImageView with no children to look up, so
 * binding reduces to checking and casting the root.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class RcExtIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RcExtIndicatorBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached ImageView; placing it in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtIndicatorBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, breaking the
    // non-null contract of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Non-ImageView roots throw ClassCastException.
    return new RcExtIndicatorBinding((ImageView) rootView);
  }
}
