/*
 * Binds the options add container layout, keeping only its RelativeLayout root. No child views are
 * resolved, so bind just checks the root for null and casts it, and getRoot is the only accessor.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class LayoutOptionsAddContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutOptionsAddContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionsAddContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionsAddContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true it is then added, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_options_add_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsAddContainerBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail first on a null root, so null is rejected
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new LayoutOptionsAddContainerBinding((RelativeLayout) rootView);
  }
}
