/*
 * Finishes an unsubscribe once the server answers. On success it deletes the calendar row on the
 * database executor, skipping that when the database is null or closed, and reports true either
 * way. On error it passes the code to the caller's onError.
 */
package app.calendar;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;

import concurrent.ExecutorProvider;

public class UnsubscribeCallback extends IBMCallback. ResultCallback<Boolean> {
    public final CalendarManager manager;
    public final String calendarId;
    public final IBMCallback.ResultCallback outerCallback;

    public UnsubscribeCallback(CalendarManager manager, String calendarId_, IBMCallback.ResultCallback outerCallback_)
    {
        this.manager = manager;
        this.calendarId = calendarId_;
        this.outerCallback = outerCallback_;

    }

    private void removeSubscription(String calendarId, IBMCallback.ResultCallback callback){
        if (null != CalendarManager.getDatabase(manager) && CalendarManager.getDatabase(manager).isOpen()) {
            CalendarManager.getDatabase(manager).calendarDao().deleteCalendar(calendarId);
        }
        // outerCallback is called without a null check, which relies on unsubscribe taking it as
        // @NonNull.
        callback.onCallback(true);
    }

    @Override
    public void onSuccess( Boolean result) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> removeSubscription(calendarId, outerCallback));
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        outerCallback.onError(errorCode);
    }
}
