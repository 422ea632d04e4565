/*
 * Wraps the inflated current-time layout, a LinearLayout root with no child views looked up by id,
 * as a ViewBinding.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.ultracalendar.R;

public final class BmClDayCurrentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BmClDayCurrentTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClDayCurrentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClDayCurrentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params from the XML, but the root is
    // attached by hand only when asked. If parent is null, those params are not applied.
    View root = inflater.inflate(R.layout.bm_cl_day_current_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClDayCurrentTimeBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, so a null argument fails here with the parameter name. A
    // root that is not a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BmClDayCurrentTimeBinding((LinearLayout) rootView);
  }
}
