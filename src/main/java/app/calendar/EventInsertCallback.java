/*
 * Stores the instances the server returns after an event is created. onSuccess moves the work to
 * the database executor, where handleQueryResult fails with DATABASE_NOT_OPEN when no open
 * database exists. An empty result counts as success with nothing stored; otherwise the instances
 * are written and true is reported. Server errors go straight to the caller through onFail.
 */
package app.calendar;

import android.text.TextUtils;

import com.qualatec.ultralib.db.model.BMEventInstanceEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;

import concurrent.ExecutorProvider;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class EventInsertCallback extends IBMCallback. ResultCallback<List<BMEventInstanceEntity>> {
    public final CalendarManager manager;
    public final IBMCallback.ResultCallback outerCallback;
    /**
     * This is the caller's own EventInstance object, so ids that handleQueryResult writes into it
     * are visible to the caller.
     */
    public final EventInstance outerInstance;

    public EventInsertCallback(CalendarManager manager, IBMCallback.ResultCallback outerCallback_, EventInstance outerInstance_)
    {
        this.manager = manager;
        this.outerCallback = outerCallback_;
        this.outerInstance = outerInstance_;
    }


    public final void handleQueryResult(IBMCallback.ResultCallback callback, List<BMEventInstanceEntity> entities, EventInstance eventInstance) {

        if (null == CalendarManager.getDatabase(manager) || !CalendarManager.getDatabase(manager).isOpen()) {
            if (null != callback) {
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.DATABASE_NOT_OPEN);
            }

            return;
        }


        // A null or empty server list still reports true; nothing is written and the caller's
        // instance keeps its ids unchanged.
        if (CollectionUtils.isEmpty(entities)) {
            if (null != callback) {
                callback.onCallback(true);
            }
            return;
        }


        // With no event id yet, the caller's instance takes the event, instance and meeting ids of
        // the first returned entity, so after success it can name the newly created event.
        if (TextUtils.isEmpty(eventInstance.getEventId())) {
            eventInstance.setEventId(entities.get(0).eventId);
            eventInstance.setInstanceId(entities.get(0).instanceId);
            eventInstance.setMeetingId(entities.get(0).meetingId);
        } else {
            // Replace the stored instances of an existing event.
            CalendarManager.getDatabase(manager).eventDao().deleteInstancesForEvent(eventInstance.getEventId());
        }

        CalendarManager.getDatabase(manager).eventDao().insertInstances(entities);
        if (null != callback) {
            callback.onCallback(true);
        }
    }

    @Override
    public void onSuccess( List<BMEventInstanceEntity> entities) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> handleQueryResult(outerCallback, entities, outerInstance));
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (null != outerCallback) {
            outerCallback.onFail(errorCode);
        }
    }
}
