/*
 * Binds the week-bar layout, which exposes no child views: inflate adds the layout's contents to a
 * required parent and binds that parent, and bind only wraps the given root so getRoot returns it.
 */
package com.qualatec.ultracommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qualatec.ultracommon.R;

public final class BuCommonCalendarviewWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BuCommonCalendarviewWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonCalendarviewWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating because the parent itself becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bu_common_calendarview_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BuCommonCalendarviewWeekBarBinding bind(@NonNull View rootView) {
    // bind does no view lookups, so this null check is its only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BuCommonCalendarviewWeekBarBinding(rootView);
  }
}
