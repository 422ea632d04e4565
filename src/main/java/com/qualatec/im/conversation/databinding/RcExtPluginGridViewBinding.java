/*
 * Wraps rc_ext_plugin_grid_view, whose root is a GridView with no required children, so bind only
 * rejects a null root and casts it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class RcExtPluginGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private RcExtPluginGridViewBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtPluginGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The GridView comes back detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtPluginGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_plugin_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtPluginGridViewBinding bind(@NonNull View rootView) {
    // A null root would otherwise slip through the cast and be stored, and getRoot promises
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-GridView root throws ClassCastException.
    return new RcExtPluginGridViewBinding((GridView) rootView);
  }
}
