/*
 * Binds the single day-time picker layout: an hour wheel, a minute wheel, a selector view and two
 * divider views under a FrameLayout root. inflate builds the tree from
 * R.layout.bu_common_picker_single_day_time, attaches it to parent only when asked, and always
 * finishes in bind. bind resolves the five children in field order. Construction either yields a
 * binding with every field set or throws a NullPointerException naming the first absent id.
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

public final class BuCommonPickerSingleDayTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dtSelector;

  @NonNull
  public final WheelHourPicker hoursPicker;

  @NonNull
  public final WheelMinutePicker minutesPicker;

  @NonNull
  public final View pickerDivider1;

  @NonNull
  public final View pickerDivider2;

  private BuCommonPickerSingleDayTimeBinding(@NonNull FrameLayout rootView,
      @NonNull View dtSelector, @NonNull WheelHourPicker hoursPicker,
      @NonNull WheelMinutePicker minutesPicker, @NonNull View pickerDivider1,
      @NonNull View pickerDivider2) {
    this.rootView = rootView;
    this.dtSelector = dtSelector;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.pickerDivider1 = pickerDivider1;
    this.pickerDivider2 = pickerDivider2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonPickerSingleDayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuCommonPickerSingleDayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // addView that follows then attaches it once.
    View root = inflater.inflate(R.layout.bu_common_picker_single_day_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuCommonPickerSingleDayTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The selector is looked up first, so a layout missing it fails on dtSelector before either
      // wheel is checked.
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

      // The dividers are checked after both wheels; a layout lacking picker_divider_1 fails with
      // that id even though the pickers were found.
      id = R.id.picker_divider_1;
      View pickerDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pickerDivider1 == null) {
        break missingId;
      }

      id = R.id.picker_divider_2;
      View pickerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pickerDivider2 == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; this cast runs only after all five lookups succeed, so a
      // wrong root type surfaces as ClassCastException rather than the missing-view error.
      return new BuCommonPickerSingleDayTimeBinding((FrameLayout) rootView, dtSelector, hoursPicker,
          minutesPicker, pickerDivider1, pickerDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
