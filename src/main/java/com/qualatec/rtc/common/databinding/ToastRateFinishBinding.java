/*
 * Binds the toast_rate_finish layout, whose whole tree is a single TextView. inflate builds it and
 * calls bind, which uses the root as both rootView and toastView, so the two fields refer to the
 * same object.
 */
package com.qualatec.rtc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.rtc.common.R;

@SuppressWarnings("unused")
public final class ToastRateFinishBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toastView;

  private ToastRateFinishBinding(@NonNull TextView rootView, @NonNull TextView toastView) {
    this.rootView = rootView;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastRateFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRateFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand, so bind always receives the
    // TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.toast_rate_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRateFinishBinding bind(@NonNull View rootView) {
    // No child lookup runs here to expose a null root, so it is checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toastView is the root itself, not a found child. A root that is not a TextView throws
    // ClassCastException.
    TextView toastView = (TextView) rootView;

    return new ToastRateFinishBinding((TextView) rootView, toastView);
  }
}
