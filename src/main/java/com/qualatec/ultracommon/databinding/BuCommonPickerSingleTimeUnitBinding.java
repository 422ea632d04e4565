/*
 * Binds the time-unit picker layout: hour, minute and time-unit wheels plus a selector view under
 * a FrameLayout root. inflate creates the tree from R.layout.bu_common_picker_single_time_unit and
 * attaches it to parent only when attachToParent is true. It then passes the root to bind, which
 * fills the four public fields. The ids dtSelector, hoursPicker and minutesPicker are the same
 * R.id values the day-time picker binding resolves.
 */
package com.qualatec.ultracommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracommon.R;
import com.qualatec.ultracommon.timepicker.WheelHourPicker;
import com.qualatec.ultracommon.timepicker.WheelMinutePicker;
import com.qualatec.ultracommon.timepicker.WheelTimeUnitPicker;

public final class BuCommonPickerSingleTimeUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dtSelector;

  @NonNull
  public final WheelHourPicker hoursPicker;

  @NonNull
  public final WheelMinutePicker minutesPicker;

  @NonNull
  public final WheelTimeUnitPicker unitPicker;

  private BuCommonPickerSingleTimeUnitBinding(@NonNull FrameLayout rootView,
      @NonNull View dtSelector, @NonNull WheelHourPicker hoursPicker,
      @NonNull WheelMinutePicker minutesPicker, @NonNull WheelTimeUnitPicker unitPicker) {
    this.rootView = rootView;
    this.dtSelector = dtSelector;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.unitPicker = unitPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonPickerSingleTimeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuCommonPickerSingleTimeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bu_common_picker_single_time_unit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuCommonPickerSingleTimeUnitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dtSelector;
      View dtSelector = ViewBindings.findChildViewById(rootView, id);
      if (dtSelector == null) {
        break missingId;
      }

      id = R.id.hoursPicker;
      WheelHourPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutesPicker;
      WheelMinutePicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      // unit_picker is looked up last; a view with this id that is not a WheelTimeUnitPicker
      // throws ClassCastException at this assignment.
      id = R.id.unit_picker;
      WheelTimeUnitPicker unitPicker = ViewBindings.findChildViewById(rootView, id);
      if (unitPicker == null) {
        break missingId;
      }

      return new BuCommonPickerSingleTimeUnitBinding((FrameLayout) rootView, dtSelector, hoursPicker,
          minutesPicker, unitPicker);
    }
    // id here is whichever of the four lookups failed; for example, a layout without unit_picker
    // yields a message ending in id/unit_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
