/*
 * Handles the result of saving the colors chosen in DrawRightView.assignRandomColors. On success
 * it reloads the calendars and reports the saved user ids (the map's key set as text) as a
 * completed subscription; on failure it reports the error message with empty ids.
 */
package com.qualatec.ultracalendar.widget;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;

import java.util.Map;

import app.analytics4.CalendarTracker;
import calendar.data.CalendarDataManager;

public class SaveColorCallback extends IBMCallback.ResultCallback<String> {
    private final DrawRightView owner;
    private final Map map;

    public SaveColorCallback(DrawRightView owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void onSuccess(String s) {
        CalendarDataManager.getInstance().loadCalendars();
        CalendarTracker.INSTANCE.trackSubscribeCalendarComplete(map.keySet()
                        .toString(),
                true, "");
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode bmCalendarErrorCode) {
        CalendarTracker.INSTANCE.trackSubscribeCalendarComplete("",
                false, bmCalendarErrorCode.getMsg());
    }
}
