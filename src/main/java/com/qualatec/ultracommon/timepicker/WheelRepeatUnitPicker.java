/*
 * A wheel picker that shows four calendar repeat units (day, week, month, year) in either plural
 * or singular wording, with both lists built in initItems from CalendarUnitFormatter. unitMode
 * picks which list getItems returns. setDefault and getDefaultValue set the mode by checking
 * whether the value is in the singular list, so a singular string switches the wheel to singular.
 * setUnitMode swaps lists but keeps the same position by finding the current value in the list
 * being left. initItems must have filled both lists before setDefault, getDefaultValue or
 * setUnitMode runs, because those read the lists without null checks.
 */
package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.account2.CalendarUnitFormatter;

public class WheelRepeatUnitPicker extends WheelPicker<String> {
    // 1: plural units, 2: singular units
    public int unitMode;
    /**
     * Optional; when null, selections are handled only by the base class.
     */
    public ChangedListener changedListener;
    /**
     * Index-aligned with pluralUnits: position i in both lists is the same unit, which setUnitMode
     * relies on to translate a selection between them.
     */
    public List<String> singularUnits;
    public List<String> pluralUnits;


    public WheelRepeatUnitPicker(Context context) {
        super(context);

    }

    /**
     * Switches between plural and singular units, keeping the selected unit.
     *
     * @param mode 1 for plural units, 2 for singular units
     */
    public void setUnitMode(int mode) {
        switch (mode) {
        case 1:
            if (unitMode != 1) {
                unitMode = 1;
                // Read before refreshItems, so the value still comes from the singular list being
                // left.
                String selectedItemValue = getCurrentItemValue();
                refreshItems();
                // A value missing from singularUnits (index -1) falls back to the first plural
                // entry. For example, singular month at index 2 becomes pluralUnits.get(2).
                int index = singularUnits.indexOf(selectedItemValue);
                // setDefault recomputes unitMode from this value, so mode 1 holds as long as the
                // plural string is not also in singularUnits.
                setDefault(pluralUnits.get(index > -1 ? index : 0));
            }
            break;
        case 2:
            if (unitMode != 2) {
                unitMode = 2;
                String selectedItemValue = getCurrentItemValue();
                refreshItems();
                // For example, plural weeks at index 1 becomes singularUnits.get(1), and an
                // unknown value becomes the first singular entry.
                int index = pluralUnits.indexOf(selectedItemValue);
                // setDefault sees a singular string and sets unitMode to 2 again, which matches
                // the assignment above.
                setDefault(singularUnits.get(index > -1 ? index : 0));
            }
            break;

        }
    }

    @Override
    public String getDefaultValue() {
        // With no defaultValue, the first entry of the current mode's list becomes the default.
        // Otherwise the mode follows defaultValue, and a value found in neither list means mode 1.
        if (TextUtils.isEmpty(defaultValue)) {
            if (unitMode == 1)
                defaultValue = pluralUnits.get(0);
            else
                defaultValue = singularUnits.get(0);
        } else {
            unitMode = singularUnits.contains(defaultValue) ? 2 : 1;
        }
        return defaultValue;
    }

    @Override
    public void onItemSelected(int pos, String text) {
        super.onItemSelected(pos, text);
        // Runs after the base handling and passes on the same position and text.
        if (changedListener != null) changedListener.onChanged(pos, text);
    }

    @Override
    public List<String> getItems(boolean onlyNext) {
        // Returns the field itself rather than a new list, and onlyNext is ignored.
        return unitMode == 1 ? pluralUnits : singularUnits;
    }

    @Override
    public void initItems() {

        singularUnits = new ArrayList<String>();
        // Both lists are filled in day, week, month, year order. setUnitMode maps between them by
        // index, so they must keep the same order and length.
        singularUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY));
        singularUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK));
        singularUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH));
        singularUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR));
        pluralUnits = new ArrayList<String>();
        pluralUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_DAYS));
        pluralUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS));
        pluralUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS));
        pluralUnits.add(CalendarUnitFormatter.getInstance().formatUnit(getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_YEARS));
    }

    public WheelRepeatUnitPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDefault(String defaultValue) {
        // An empty or null value leaves unitMode unchanged before the base class receives it.
        if (!TextUtils.isEmpty(defaultValue)) {
            unitMode = singularUnits.contains(defaultValue) ? 2 : 1;
        }
        super.setDefault(defaultValue);
    }

    public void setChangedListener(ChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public interface ChangedListener {
        void onChanged(int position, String value);
    }
}
