/*
 * Handles the server's answer to deleting an event and keeps the local store in line with it. On
 * success it removes every stored instance of the event on the database executor and then reports
 * true. On error it passes the code on, and only when the code is CALENDAR_EVENT_NOT_EXIST does it
 * remove the local instances too. Local removal is skipped whenever the manager's database is null
 * or closed.
 */
package app.calendar;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;

import concurrent.ExecutorProvider;

public class DeleteEventCallback extends IBMCallback. ResultCallback<Boolean> {
    public final CalendarManager manager;
    public final String eventId;
    public final IBMCallback.ResultCallback outerCallback;

    public DeleteEventCallback(CalendarManager manager, String eventId_, IBMCallback.ResultCallback outerCallback_)
    {
        this.manager = manager;
        this.eventId = eventId_;
        this.outerCallback = outerCallback_;
    }

    public final void onDeleteNotFound(BMCalendarConst.BMCalendarErrorCode errorCode, String eventId) {
        if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_EVENT_NOT_EXIST) && null != CalendarManager.getDatabase(manager) && CalendarManager.getDatabase(manager).isOpen()) {
            CalendarManager.getDatabase(manager).eventDao().deleteInstancesForEvent(eventId);
        }
    }

    public final void deleteLocalEvent(String eventId, IBMCallback.ResultCallback callback) {
        if (null != CalendarManager.getDatabase(manager) && CalendarManager.getDatabase(manager).isOpen()) {
            CalendarManager.getDatabase(DeleteEventCallback.this.manager).eventDao().deleteInstancesForEvent(eventId);
        }

        // true is reported even if the database was closed and nothing was removed.
        if (null != callback) {
            callback.onCallback(true);
        }
    }

    @Override
    public void onSuccess( Boolean result) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> deleteLocalEvent(eventId, outerCallback));
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        // The caller hears the error before the cleanup is queued, so CALENDAR_EVENT_NOT_EXIST
        // still arrives as an error even though the local copy is then removed.
        if (null != outerCallback) {
            outerCallback.onError(errorCode);
        }
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> onDeleteNotFound(errorCode, eventId));
    }
}
