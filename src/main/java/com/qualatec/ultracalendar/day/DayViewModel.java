/*
 * Loads all-day and timed events for a window of days around the selected date and publishes them
 * to two LiveData streams. loadEventList picks the window from the direction and starts two
 * queries per day. Each query's callback stores its result in a map keyed by the day's
 * start-of-day millis. A shared counter, reset at the start of each batch, counts finished
 * queries, and when it reaches the batch total both maps are posted. The maps are not cleared
 * between batches, so they keep every day loaded so far.
 */
package com.qualatec.ultracalendar.day;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.model.ScheduleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import calendar.data.CalendarConfig;
import calendar.data.CalendarDataManager;

import org.joda.time.DateTime;

/**
 * 界面UI持有的数据
 */
public class DayViewModel extends AndroidViewModel {

    private final String TAG = "DayViewModel";

    /**
     * Keyed by the local start-of-day millis of each queried day. A later result for the same day
     * replaces the earlier list.
     */
    Map<Long, ArrayList<EventInstance>> allDayScheduleMap = new HashMap<>();
    Map<Long, ArrayList<EventInstance>> partDayScheduleMap = new HashMap<>();

    // number of finished queries of the current batch
    private final int[] count = {0};
    /**
     * Observers receive the whole accumulated map, not only the days of the latest batch.
     */
    MediatorLiveData<Map<Long, ArrayList<EventInstance>>> allDayScheduleLiveData = new MediatorLiveData<>();
    MediatorLiveData<Map<Long, ArrayList<EventInstance>>> partDayScheduleLiveData = new MediatorLiveData<>();

    public DayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * load events around the selected date
     */
    public void loadEventList(CalendarConfig.LoadDirection direction) {

        DateTime baseDate = new DateTime(CalendarDataManager.getInstance().getSelectedDate());

        new StringBuilder().append("load next batch of schedules. baseDate:").append(baseDate)
                .append(";direction:").append(direction.name());

        int startDayOffset;
        int endDayOffset;
        int daySize;
        // MIDDLE loads the selected day and 3 days on either side. BEFORE loads the 3 days before
        // it, and any other direction loads the 3 days after it. So only MIDDLE loads the selected
        // day itself.
        if (direction == CalendarConfig.LoadDirection.MIDDLE) {
            startDayOffset = -3;
            endDayOffset = 3;
            daySize = 7;
        } else if (direction == CalendarConfig.LoadDirection.BEFORE) {
            startDayOffset = -3;
            endDayOffset = -1;
            daySize = 3;
        } else {
            startDayOffset = 1;
            endDayOffset = 3;
            daySize = 3;
        }

        // Reset per batch. Each day runs two queries, so a batch is complete after 2 × daySize
        // finished queries, e.g. 14 for MIDDLE.
        count[0] = 0;
        for (int i = startDayOffset; i <= endDayOffset; i++) {
            DateTime day = baseDate.plusDays(i);
            loadDaySchedule(day, ScheduleType.AllDay, 2 * daySize);
            loadDaySchedule(day, ScheduleType.PartTime, 2 * daySize);
        }


    }

    /**
     * The daySize argument carries the batch's expected number of finished queries, not a count of
     * days.
     */
    private void loadDaySchedule(@NonNull DateTime day, ScheduleType scheduleType, final int daySize) {
        boolean isAllDayType = scheduleType == ScheduleType.AllDay;
        // The range runs from the day's first millisecond to its last, e.g. 00:00:00.000 to
        // 23:59:59.999 local time.
        BMDateRange queryRange = new BMDateRange(
                day.withTimeAtStartOfDay().getMillis(),
                day.millisOfDay().withMaximumValue().getMillis());
        CalendarDataManager.getInstance().queryEvents(queryRange, scheduleType, true,
                new IBMCallback.ResultCallback<ArrayList<EventInstance>>() {
                    @Override
                    public void onSuccess(ArrayList<EventInstance> events) {
                        if (isAllDayType) {
                            allDayScheduleMap.put(day.withTimeAtStartOfDay()
                                    .getMillis(), events);
                        } else {
                            partDayScheduleMap.put(day.withTimeAtStartOfDay()
                                    .getMillis(), events);
                        }
                        onQueryFinished(daySize);
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode e) {
                        new StringBuilder().append("onError when getScheduleEvents. e").append(e.getMsg());
                        // A failed query stores nothing, so that day keeps any entry from an
                        // earlier batch. It still counts toward the total so the batch can be
                        // posted.
                        onQueryFinished(daySize);
                    }
                });
    }

    // Both maps are posted together, once, when the last query of the batch finishes; the same map
    // instances are posted every time.
    private void onQueryFinished(int daySize) {
        count[0]++;
        if (count[0] == daySize) {
            allDayScheduleLiveData.postValue(allDayScheduleMap);
            partDayScheduleLiveData.postValue(partDayScheduleMap);
        }
    }
}
