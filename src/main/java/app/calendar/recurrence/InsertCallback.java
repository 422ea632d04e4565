package app.calendar.recurrence;

import android.content.Context;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;

/**
 * Runs after the cancelled exception row is inserted. For a non-negative row id it inserts
 * instance as a new event; a negative id is passed on to callback's onSuccess unchanged.
 */
public class InsertCallback extends IBMCallback.ResultCallback<Integer> {
    public final CalendarManager calendarManager;
    public final Context context;
    public final EventInstance instance;
    public final IBMCallback.ResultCallback callback;

    public InsertCallback(CalendarManager calendarManager, Context context, EventInstance instance, IBMCallback.ResultCallback callback) {
        this.calendarManager = calendarManager;
        this.context = context;
        this.instance = instance;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer result) {
        if (result >= 0) {
            calendarManager.insertEvent(context, instance, callback);
        } else if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

}
