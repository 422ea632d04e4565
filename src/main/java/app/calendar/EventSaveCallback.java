/*
 * Stores the instances the server returns after an event update, following the same steps as
 * EventInsertCallback on the database executor. It reports DATABASE_NOT_OPEN when no open database
 * exists, and reports true with nothing stored for an empty result. Otherwise it replaces or adds
 * the event's instances. Server errors go to the caller through onFail.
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

public class EventSaveCallback extends IBMCallback. ResultCallback<List<BMEventInstanceEntity>> {
    public final CalendarManager manager;
    public final IBMCallback.ResultCallback outerCallback;
    public final EventInstance outerInstance;

    public EventSaveCallback(CalendarManager manager, IBMCallback.ResultCallback outerCallback_, EventInstance eventInstance_)
    {
        this.manager = manager;
        this.outerCallback = outerCallback_;
        this.outerInstance = eventInstance_;
    }

    private void handleQueryResult(IBMCallback.ResultCallback callback, List<BMEventInstanceEntity> entities, EventInstance eventInstance) {

        if (null == CalendarManager.getDatabase(manager) || !CalendarManager.getDatabase(manager).isOpen()) {
            if (null != callback) {
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.DATABASE_NOT_OPEN);
            }

            return;
        }


        if (CollectionUtils.isEmpty(entities)) {
            if (null != callback) {
                callback.onCallback(true);
            }
            return;
        }


        // An instance without an event id copies the first entity's event, instance and meeting
        // ids into the caller's object. One with an id has all its stored instances deleted first,
        // so if an event had three stored instances and the server returns two, two rows remain.
        if (TextUtils.isEmpty(eventInstance.getEventId())) {
            eventInstance.setEventId(entities.get(0).eventId);
            eventInstance.setInstanceId(entities.get(0).instanceId);
            eventInstance.setMeetingId(entities.get(0).meetingId);
        } else {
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
