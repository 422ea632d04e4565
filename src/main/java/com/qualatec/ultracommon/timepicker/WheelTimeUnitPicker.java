/*
 * A wheel picker with two fixed items, "minutes" and "hours", that defaults to "minutes". After
 * the base class handles a selection, the selected text is turned into the numeric unit code
 * documented on UnitChangeListener and sent to that listener if one is set.
 */
package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class WheelTimeUnitPicker extends WheelPicker<String> {
    public String tag = getClass().getSimpleName();

    public interface UnitSelectListener {
    }

    public interface UnitChangeListener {
        // 0: minutes, 1: hours
        void onUnitChanged(int u);
    }

    public UnitSelectListener selectListener;
    public UnitChangeListener unitChangeListener;

    public WheelTimeUnitPicker(Context context) {
        super(context);
    }

    public WheelTimeUnitPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getDefaultValue() {
        return "minutes";
    }

    @Override
    public void onItemSelected(int pos, String text) {
        super.onItemSelected(pos, text);
        if (unitChangeListener != null) {
            // "hours" gives 1, and "minutes" or any other text gives 0.
            if ("minutes".equals(text)) {
                unitChangeListener.onUnitChanged(0);
            } else if ("hours".equals(text)) {
                unitChangeListener.onUnitChanged(1);
            } else {
                unitChangeListener.onUnitChanged(0);
            }
        }
    }

    /**
     * Returns this so the setters can be chained.
     */
    public WheelTimeUnitPicker setUnitSelectListener(UnitSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public WheelTimeUnitPicker setUnitChangeListener(UnitChangeListener unitChangeListener) {
        this.unitChangeListener = unitChangeListener;
        return this;
    }

    @Override
    public List<String> getItems(boolean onlyNext) {
        // A new list is built on each call and onlyNext is ignored. Insertion order sets the wheel
        // positions: minutes at 0 and hours at 1.
        List<String> result = new ArrayList<>();
        result.add("minutes");
        result.add("hours");
        return result;
    }

    @Override
    public void initItems() {

    }

}
