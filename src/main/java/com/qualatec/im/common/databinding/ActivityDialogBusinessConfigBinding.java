/*
 * A view binding for activity_dialog_business_config, the same layout that DialogActivity sets by
 * resource id. The layout has no bound children, so the binding holds only its LinearLayout root.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.common.R;

public final class ActivityDialogBusinessConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDialogBusinessConfigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBusinessConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBusinessConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView; the one-argument inflate
    // avoids this by passing false.
    View root = inflater.inflate(R.layout.activity_dialog_business_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBusinessConfigBinding bind(@NonNull View rootView) {
    // With no child lookups that would fail first, this explicit check is the only thing that
    // rejects a null root, and it names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ActivityDialogBusinessConfigBinding((LinearLayout) rootView);
  }
}
