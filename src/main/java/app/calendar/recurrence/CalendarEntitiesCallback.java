/*
 * Second step of the schedule query chain. Once the calendar list has loaded, it ignores that list
 * and starts the event query for the calendar ids kept from the first step, passing the results to
 * an EventsCallback. Errors go straight to the caller's original callback when that callback is
 * not null.
 */
package app.calendar.recurrence;

import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;

import java.util.List;

public class CalendarEntitiesCallback extends IBMCallback.ResultCallback<List<BMCalendarEntity>> {
    public final CalendarIdsCallback idsCallback;
    public final List calendarIds;
    public CalendarEntitiesCallback(CalendarIdsCallback idsCallback, List calendarIds) {
        this.idsCallback = idsCallback;
        this.calendarIds = calendarIds;
    }

    @Override
    public void onSuccess(List<BMCalendarEntity> entities) {
        CalendarManager.fetchEventsForCalendars(idsCallback.calendarManager, idsCallback.context,
                calendarIds,idsCallback.range,idsCallback.allDayFilter,new EventsCallback(this)
        );
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (idsCallback.callback!= null){
            idsCallback.callback.onError(errorCode);
        }
    }

}
