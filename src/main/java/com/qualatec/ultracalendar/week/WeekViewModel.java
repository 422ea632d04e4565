/*
 * Loads events for a run of weeks around a start time, with two queries per week, one all-day and
 * one part-time. Results are collected in weekScheduleMap, keyed by week start in milliseconds,
 * with an inner map keyed by the all-day flag. The whole map is posted to scheduleLiveData once
 * the batch's expected number of successful callbacks has arrived. Each loadEventList call clears
 * the map, resets the counter and bumps batchId, so callbacks from earlier calls are dropped.
 * onError does nothing, so a failed query leaves the count below the target and that batch posts
 * nothing.
 */
package com.qualatec.ultracalendar.week;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.model.ScheduleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import calendar.data.CalendarConfig;
import calendar.data.CalendarDataManager;

public class WeekViewModel extends AndroidViewModel {
    private final String TAG = WeekViewModel.class.getSimpleName();
    /**
     * A one-element array so the anonymous callback can increment it; it counts successful
     * callbacks in the current batch.
     */
    private final int[] count = {0};
    /** Identifies the current loadEventList batch; callbacks of older batches are ignored. */
    private int batchId = 0;

    public WeekViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Observers receive weekScheduleMap itself, the same instance the next loadEventList clears.
     */
    MediatorLiveData<Map<Long, Map<Boolean, ArrayList<EventInstance>>>> scheduleLiveData = new MediatorLiveData<>();
    private Map<Long, Map<Boolean, ArrayList<EventInstance>>> weekScheduleMap = new HashMap<>();


    /**
     * Queries [startTime, startTime + one week) and captures the current batchId for the callback
     * to compare against.
     */
    private void loadWeekSchedule(final long startTime, ScheduleType type, final Map<Boolean, ArrayList<EventInstance>> scheduleMap, final int expCount) {
        boolean isAllDay = type == ScheduleType.AllDay;
        final boolean allDay = isAllDay;
        final int batch = batchId;
        // one week in milliseconds
        long endTime = startTime + 604800000L;
        SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String format = _format.format(startTime);
        CalendarDataManager.getInstance().queryEvents(new BMDateRange(startTime, endTime), type, true, new IBMCallback.ResultCallback<ArrayList<EventInstance>>() {
            @Override
            public void onSuccess(ArrayList<EventInstance> eventInstances) {
                if (batch != batchId) {
                    return;
                }
                count[0] = count[0] + 1;
                // Both queries for a week share scheduleMap, but only the part-time result stores
                // it under startTime; an all-day result that arrives later still lands in the
                // stored map.
                scheduleMap.put(allDay, eventInstances);
                 if(!allDay){
                     weekScheduleMap.put(startTime,scheduleMap);
                 }
                // postValue is used here because the callback thread is not assumed to be the main
                // thread.
                if (count[0] == expCount) {
                    scheduleLiveData.postValue(weekScheduleMap);
                }
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode e) {
            }
        });
    }

    /**
     * Pages are week offsets from startId. MIDDLE loads -3..3 (7 weeks, 14 callbacks expected);
     * BEFORE loads -3..-1 and the other directions load 1..3 (3 weeks, 6 callbacks). count is set
     * to 7 only after the page bounds are taken from it.
     */
    public void loadEventList(CalendarConfig.LoadDirection loadingState, final long startId) {
        int startPage;
        int endPage;
        int count = 3;

        if (loadingState == CalendarConfig.LoadDirection.MIDDLE) {
            startPage = -count;
            endPage = count;
            count = 7;
        } else if (loadingState == CalendarConfig.LoadDirection.BEFORE) {
            startPage = -count;
            endPage = -1;

        } else {
            startPage = 1;
            endPage = count;

        }
        // Reset before any query is issued, so the new batch starts from empty.
        weekScheduleMap.clear();
        this.count[0] = 0;
        batchId++;
        for (int i = startPage; i <= endPage; i++) {
            final Map<Boolean, ArrayList<EventInstance>> scheduleMap = new HashMap<>();

            ScheduleType type = ScheduleType.AllDay;
            // The long literal keeps the multiplication in long; for example, i = -3 gives the
            // week three weeks before startId.
            long startTime = startId + i * 604800000L;
            loadWeekSchedule(startTime, type, scheduleMap, count * 2);

            type = ScheduleType.PartTime;
            loadWeekSchedule(startTime, type, scheduleMap, count * 2);
        }
    }

}
