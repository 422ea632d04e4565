/*
 * First step of the chain that queryEventsBySchedule starts. It receives the calendar ids, then
 * asks CalendarManager to load the calendar list, passing itself and the ids to a
 * CalendarEntitiesCallback. Its fields carry the context, range, all-day filter and caller
 * callback, which the later steps read through this object.
 */
package app.calendar.recurrence;

import android.content.Context;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.IBMCallback;

import java.util.List;

public class CalendarIdsCallback extends IBMCallback.ResultCallback<List<String>> {
    public final CalendarManager calendarManager;
    public final Context context;
    public final BMDateRange range;
    /**
     * Null turns off the all-day filter; see readEventCursor.
     */
    public final Boolean allDayFilter;
    public final IBMCallback.ResultCallback callback;
    public CalendarIdsCallback(CalendarManager calendarManager, Context context, BMDateRange range, Boolean allDayFilter, IBMCallback.ResultCallback callback) {
        this.calendarManager = calendarManager;
        this.context = context;
        this.range = range;
        this.allDayFilter = allDayFilter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<String> result){
        calendarManager.loadCalendars(this.context, new CalendarEntitiesCallback(this, result));
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (callback!= null){
            callback.onError(errorCode);
        }
    }

}
