/*
 * Binds a layout whose only typed view is its LinearLayout root. bind looks up no children, so it
 * fails only on a null or non-LinearLayout root.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class AutoClipLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AutoClipLoadingDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoClipLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoClipLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_clip_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoClipLoadingDialogBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-view missing-id path, because no child lookups exist to
    // catch a bad root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException on this cast.
    return new AutoClipLoadingDialogBinding((LinearLayout) rootView);
  }
}
