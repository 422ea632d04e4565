/*
 * Binds the repeat ruler picker layout to typed fields. inflate builds the view tree from the
 * layout resource, attaches it to a parent if asked, and passes the root to bind. bind looks up
 * each required child by id and keeps the root frame, the selector view, the two dividers and the
 * number and unit wheels. If any child is absent it throws a NullPointerException naming the first
 * id it could not find.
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
import com.qualatec.ultracommon.timepicker.WheelNumberPicker;
import com.qualatec.ultracommon.timepicker.WheelRepeatUnitPicker;

public final class BuCommonRepeatRulerPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dtSelector;

  @NonNull
  public final WheelNumberPicker numberPicker;

  @NonNull
  public final View pickerDivider1;

  @NonNull
  public final View pickerDivider2;

  @NonNull
  public final WheelRepeatUnitPicker unitPicker;

  private BuCommonRepeatRulerPickerBinding(@NonNull FrameLayout rootView,
      @NonNull View dtSelector, @NonNull WheelNumberPicker numberPicker,
      @NonNull View pickerDivider1, @NonNull View pickerDivider2,
      @NonNull WheelRepeatUnitPicker unitPicker) {
    this.rootView = rootView;
    this.dtSelector = dtSelector;
    this.numberPicker = numberPicker;
    this.pickerDivider1 = pickerDivider1;
    this.pickerDivider2 = pickerDivider2;
    this.unitPicker = unitPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonRepeatRulerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuCommonRepeatRulerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the inflated root itself is returned; attaching
    // is done separately below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bu_common_repeat_ruler_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required child fails the same way no
    // matter how it was inflated.
    return bind(root);
  }

  @NonNull
  public static BuCommonRepeatRulerPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.dtSelector;
      View dtSelector = ViewBindings.findChildViewById(rootView, id);
      if (dtSelector == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      WheelNumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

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

      id = R.id.unitPicker;
      WheelRepeatUnitPicker unitPicker = ViewBindings.findChildViewById(rootView, id);
      if (unitPicker == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new BuCommonRepeatRulerPickerBinding((FrameLayout) rootView, dtSelector, numberPicker,
          pickerDivider1, pickerDivider2, unitPicker);
    }
    // Reached only by a break, with id set to the view that was not found; its resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
