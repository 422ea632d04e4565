/*
 * Last step of the schedule query chain, reaching the caller's callback through the entities and
 * ids callbacks. It passes the event list on through onCallback rather than onSuccess and forwards
 * errors to onError. A null caller callback makes both methods do nothing.
 */
package app.calendar.recurrence;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;

import java.util.List;

public class EventsCallback extends IBMCallback.ResultCallback<List<EventInstance>> {
    public final CalendarEntitiesCallback entitiesCallback;


    public EventsCallback(CalendarEntitiesCallback entitiesCallback) {
        this.entitiesCallback = entitiesCallback;
    }

    @Override
    public void onSuccess(List<EventInstance> eventInstances) {
        if (entitiesCallback.idsCallback.callback!= null){
            entitiesCallback.idsCallback.callback.onCallback(eventInstances);
        }
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (entitiesCallback.idsCallback.callback!= null){
            entitiesCallback.idsCallback.callback.onError(errorCode);
        }
    }

}
