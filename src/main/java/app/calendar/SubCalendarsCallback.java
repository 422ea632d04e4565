/*
 * Applies the server's list of subscribed calendars to the local store, and falls back to the
 * stored list when the request fails. On success, it carries over each calendar's hidden flag,
 * replaces the source-zero calendars, and then hands the same list to the caller, all on the
 * database executor. On error, notifyFailure answers with the cached calendars through onCallback
 * when the database is open, and with onFail otherwise.
 */
package app.calendar;

import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;

import concurrent.ExecutorProvider;

import java.util.List;

public class SubCalendarsCallback extends IBMCallback. ResultCallback<List<BMCalendarEntity>> {
    public final CalendarManager manager;
    public final IBMCallback.ResultCallback outerCallback;

    public SubCalendarsCallback(CalendarManager manager, IBMCallback.ResultCallback outerCallback_)
    {
        this.manager = manager;
        this.outerCallback = outerCallback_;
    }

    public final void notifyFailure(IBMCallback.ResultCallback callback, BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (null != CalendarManager.getDatabase(manager) && CalendarManager.getDatabase(manager).isOpen()) {
            callback.onCallback(CalendarManager.getDatabase(manager).calendarDao().getCalendars());
        } else {
            callback.onFail(errorCode);
        }
    }

    @Override
    public void onSuccess( List<BMCalendarEntity> calendars) {
        // A null list returns without calling outerCallback, so the caller gets no answer in that
        // case.
        if (null == calendars) {
            return;
        }

        // The caller gets the server list after saveHiddenState has run.
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> {
            saveHiddenState(calendars);
            outerCallback.onCallback(calendars);
        });
    }

    public final void saveHiddenState(List<BMCalendarEntity> calendars) {
        if (null != CalendarManager.getDatabase(manager) && CalendarManager.getDatabase(manager).isOpen()) {
            for (BMCalendarEntity source : calendars) {
                // Hidden flags are read before deleteSourceZeroCalendars, which may remove the
                // rows they come from; the list passed to the caller carries these flags as well.
                source.isHidden = CalendarManager.getDatabase(manager).calendarDao().getHidden(source.calendarId);
            }

            CalendarManager.getDatabase(manager).calendarDao().deleteSourceZeroCalendars();
            CalendarManager.getDatabase(manager).calendarDao().insertCalendars(calendars);
        }
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> notifyFailure(outerCallback, errorCode));
    }

}
