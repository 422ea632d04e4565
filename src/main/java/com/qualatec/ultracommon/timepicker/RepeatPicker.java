/*
 * A compound view that pairs a number wheel with a repeat-unit wheel from the shared repeat ruler
 * layout. The constructor inflates the layout into itself, collects both wheels in pickers, and
 * applies the styled attributes to them through the bulk setters. Once the view is attached to a
 * window, each wheel's changes go through onNumberChanged or onUnitChanged. These update the unit
 * wheel's mode from the number and then pass the change to the optional external listener.
 * getCurrentNumber and getCurrentUnit read the wheels, and the set*Default methods preset them.
 */
package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.ultracommon.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepeatPicker extends LinearLayout {

  public interface OnSelectedChangedListener {
    void onNumberChanged(int position, Integer data);
    void onUnitChanged(int position, String data);
  }

  /**
   * Holds both wheels in a fixed order; every style setter loops over this list, so any wheel in
   * it receives all styling.
   */
  public List<WheelPicker> pickers = new ArrayList<>();
  public WheelNumberPicker numberPicker;
  public WheelRepeatUnitPicker unitPicker;
  public OnSelectedChangedListener listener;

  public RepeatPicker(Context context) {
    this(context,null);
  }

  public RepeatPicker(Context context, @Nullable AttributeSet attrs) {
    this(context,attrs,0);
  }

  public RepeatPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflates with this view as parent so the layout's children become this LinearLayout's
    // children; the findViewById lookups below depend on that.
    inflate(context, R.layout.bu_common_repeat_ruler_picker,this);
    numberPicker=findViewById(R.id.numberPicker);
    unitPicker=findViewById(R.id.unitPicker);
    pickers.addAll(Arrays.asList(numberPicker,unitPicker));
    // Must come after pickers is filled, because the setters it calls loop over the list and would
    // style nothing earlier.
    initAttributes(context, attrs);
  }

  public final void initAttributes(Context context, AttributeSet attrs) {
    // Reads the SingleDateAndTimePicker attributes. Defaults: the wheels' curve angle, not curved,
    // cyclic, 7 visible items, align 0.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SingleDateAndTimePicker);


    final Resources res = getResources();
    // Each attribute falls back to the library's default color, dimension or literal value when
    // the XML does not set it.
    setTextColor(ta.getColor(R.styleable.SingleDateAndTimePicker_picker_textColor, ContextCompat.getColor(context, R.color.bu_common_picker_default_text_color)));
    setSelectedTextColor(ta.getColor(R.styleable.SingleDateAndTimePicker_picker_selectedTextColor, ContextCompat.getColor(context, R.color.bu_common_picker_default_selected_text_color)));
    if (ta.hasValue(R.styleable.SingleDateAndTimePicker_picker_curvedMaxAngle)) {
      setCurvedMaxAngle(ta.getInteger(R.styleable.SingleDateAndTimePicker_picker_curvedMaxAngle, 1));
    }
    setTextSize(ta.getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_textSize, res.getDimensionPixelSize(R.dimen.WheelItemTextSize)));
    setCurved(ta.getBoolean(R.styleable.SingleDateAndTimePicker_picker_curved, false));
    setCyclic(ta.getBoolean(R.styleable.SingleDateAndTimePicker_picker_cyclic, true));
    setVisibleItemCount(ta.getInt(R.styleable.SingleDateAndTimePicker_picker_visibleItemCount, 7));
    setTextAlign(ta.getInt(R.styleable.SingleDateAndTimePicker_picker_textAlign, 0));

    // Called after the last read; the TypedArray must not be used after it is recycled.
    ta.recycle();
    }

  public void setSelectedChangedListener(OnSelectedChangedListener listener) {
    this.listener = listener;
  }

  public final void onNumberChanged(int position, Integer data) {
    if (null != unitPicker) {
      // Mode 2 when the number is 1 or less, otherwise 1; for example 1 gives mode 2 and 3 gives
      // mode 1. data is unboxed here, so a null Integer would throw NullPointerException.
      unitPicker.setUnitMode(data <= 1 ? 2 : 1);
    }
    if (null != listener) {
      listener.onNumberChanged(position, data);
    }
  }

  public final void onUnitChanged(int position, String data) {
    if (null != listener) {
      listener.onUnitChanged(position, data);
    }
  }

  public int getCurrentNumber() {
    return numberPicker.getCurrentItemValue();
  }

  public String getCurrentUnit() {
    return unitPicker.getCurrentItemValue();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The wheel listeners are wired only once the view is attached to a window, so these handlers
    // receive no changes before that.
    numberPicker.setChangedListener((position, data) -> onNumberChanged(position, data));
    unitPicker.setChangedListener((position, data) -> onUnitChanged(position, data));
  }

  /**
   * This and the following setters apply the same value to every wheel in pickers.
   */
  public void setVisibleItemCount(int visibleItemCount) {
    for (WheelPicker picker : pickers) {
      picker.setVisibleItemCount(visibleItemCount);
    }
  }

  public void setCyclic(boolean isCyclic) {
    for (WheelPicker picker : pickers) {
      picker.setCyclic(isCyclic);
    }
  }

  /**
   * Set the picker curved or not.
   *
   * @param isCurved true for curved, false for straight.
   */
  public void setCurved(boolean isCurved) {
    for (WheelPicker picker : pickers) {
      picker.setCurved(isCurved);
    }
  }

  /**
   * Set the picker curved max angle.
   *
   * @param curvedMaxAngle the max angle for curved picker.
   */
  public void setCurvedMaxAngle(int curvedMaxAngle) {
    for (WheelPicker picker : pickers) {
      picker.setCurvedMaxAngle(curvedMaxAngle);
    }
  }

  /**
   * Set the text size.
   *
   * @param textSize textSize for the text.
   */
  public void setTextSize(int textSize) {
    for (WheelPicker picker : pickers) {
      picker.setItemTextSize(textSize);
    }
  }

  public void setTextAlign(int align) {
    for (WheelPicker picker : pickers) {
      picker.setItemAlign(align);
    }
  }

  /**
   * Set the text color.
   *
   * @param color textColor for the text.
   */
  public void setTextColor(int color) {
    for (WheelPicker picker : pickers) {
      picker.setItemTextColor(color);
    }
  }

  /**
   * Set the selected text color.
   *
   * @param selectedTextColor selectedTextColor for the selected text.
   */
  public void setSelectedTextColor(int selectedTextColor) {
    for (WheelPicker picker : pickers) {
      picker.setSelectedItemTextColor(selectedTextColor);
    }
  }

  /**
   * Unlike setUnitDefault, this makes no follow-up update call after setting the default.
   */
  public void setNumberDefault(int number) {
    numberPicker.setDefault(number);
  }

  public void setUnitDefault(String unit) {
    // setDefault stores the unit, and updateDefault is then called on the wheel; the unit is set
    // before that call.
    unitPicker.setDefault(unit);
    unitPicker.updateDefault();
  }
}
