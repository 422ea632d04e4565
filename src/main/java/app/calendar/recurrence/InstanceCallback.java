/*
 * Receives the stored event row that cutRecurrenceById loads and passes it, with the cut time held
 * in the time field, to CalendarManager.cutRecurrenceInstance. That method truncates or deletes
 * the series and reports the row count to the wrapped callback. Errors are forwarded to that
 * callback when it is not null.
 */
package app.calendar.recurrence;

import android.content.Context;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;

public class InstanceCallback extends IBMCallback.ResultCallback<EventInstance> {
    public final CalendarManager calendarManager;
    public final Context context;
    public final long time;
    public final IBMCallback.ResultCallback callback;

    public InstanceCallback(CalendarManager calendarManager, Context context, long startTime, IBMCallback.ResultCallback callback) {
        this.calendarManager = calendarManager;
        this.context = context;
        this.time = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(EventInstance result){
        CalendarManager.cutRecurrenceInstance(calendarManager, context, result, time, callback);

    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (callback!= null){
            callback.onError(errorCode);
        }
    }

}
