/*
 * Applies a server fetch of event instances to the local store for one date range. On success,
 * refreshEvents runs on the database executor: it deletes every stored instance overlapping the
 * range and then inserts the fetched ones, so the range mirrors the server's answer. Errors go to
 * the caller through onFail.
 */
package app.calendar;

import com.qualatec.ultralib.db.model.BMEventInstanceEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.IBMCallback;

import concurrent.ExecutorProvider;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class FetchEventsCallback extends IBMCallback. ResultCallback<List<BMEventInstanceEntity>> {
    public final CalendarManager manager;
    public final BMDateRange range;
    public final IBMCallback.ResultCallback outerCallback;

    public FetchEventsCallback(CalendarManager manager, BMDateRange updateEventRange, IBMCallback.ResultCallback outerCallback_)
    {
        this.manager = manager;
        this.range = updateEventRange;
        this.outerCallback = outerCallback_;
    }


    public final void refreshEvents(BMDateRange dateRange, List<BMEventInstanceEntity> eventEntities, IBMCallback.ResultCallback callback) {
        if (null != CalendarManager.getDatabase(manager) && CalendarManager.getDatabase(manager).isOpen()) {
            // getOverlappingInstances takes no calendar list, so stored instances of every
            // calendar in the range are removed, not only those of the requested ids. For example,
            // five stored instances and a fetch of three leave the three fetched rows, and an
            // empty fetch leaves the range empty.
            final List<BMEventInstanceEntity> needDeleteEntities = CalendarManager.getDatabase(manager).eventDao().getOverlappingInstances(dateRange.getStartDate().getTimeInMillis(),
                    dateRange.getEndDate().getTimeInMillis());
            CalendarManager.getDatabase(manager).eventDao().deleteInstances(needDeleteEntities);

            if (CollectionUtils.isNotEmpty(eventEntities)) {
                new StringBuilder().append("add events. size:").append(eventEntities.size());
                CalendarManager.getDatabase(manager).eventDao().insertInstances(eventEntities);
            }
        }

        // true is reported even when the database was null or closed and nothing was written.
        if (null != callback) {
            callback.onCallback(true);
        }
    }

    @Override
    public void onSuccess(List<BMEventInstanceEntity> eventEntities) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> refreshEvents(range, eventEntities, outerCallback));
    }

    @Override
    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (null != outerCallback) {
            outerCallback.onFail(errorCode);
        }
    }
}
