/*
 * Loads one calendar event for the detail screen and publishes it through two LiveData streams.
 * One stream carries the server's BMEventInfoBean and the other carries a locally resolved
 * EventInstance. Four lookups (by event id, by instance id, by event id as a string, or by id
 * within a date range) all feed the same EventInstance stream, so an observer sees whichever
 * result was posted last. Callbacks may arrive on any thread, which is why results go out with
 * postValue.
 */
package com.qualatec.ultracalendar.schedule.detail;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.ultralib.model.BMCalendarConst.BMCalendarErrorCode;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback.ResultCallback;
import com.qualatec.ultralib.net.model.BMEventInfoBean;

import app.calendar.CalendarApi;

import app.calendar.recurrence.CalendarManager;

public class ScheduleDetailViewModel extends AndroidViewModel {
    /**
     * Receives only server results. A successful non-null bean is posted, and any error posts
     * null, so observers must accept a null value.
     */
    private final MediatorLiveData<BMEventInfoBean> serverEventLiveData = new MediatorLiveData<>();

    /**
     * Shared target of every local lookup method below. Null results and errors post nothing, so
     * observers keep the previous value, or get nothing if no lookup has succeeded yet.
     */
    private final MediatorLiveData<EventInstance> dbEventLiveData = new MediatorLiveData<>();

    /**
     * Application context taken from the constructor argument; it is passed to CalendarManager in
     * getBMLocalEvent.
     */
    private Context context;

    public ScheduleDetailViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    public void getBMEventFromDB(long eventId) {
        CalendarApi.getInstance().getEventById(eventId, new ResultCallback<EventInstance>() {
            @Override
            public void onSuccess(EventInstance eventInstance) {
                // A null instance is dropped rather than posted, so "not found" looks the same to
                // observers as a lookup that has not finished.
                if (null != eventInstance) {
                    dbEventLiveData.postValue(eventInstance);
                }
            }

            @Override
            public void onError(BMCalendarErrorCode errorCode) {

            }
        });
    }

    public void getBMEventFromDBByInsId(String insId) {
        CalendarApi.getInstance().getEventByInsId(insId, new ResultCallback<EventInstance>() {
            @Override
            public void onSuccess(EventInstance eventInstance) {
                if (null != eventInstance) {
                    dbEventLiveData.postValue(eventInstance);
                }
            }

            @Override
            public void onError(BMCalendarErrorCode errorCode) {

            }
        });
    }

    public void getBMEventFromServer(String eventId) {
        CalendarApi.getInstance().getEventFromServer(eventId, new ResultCallback<BMEventInfoBean>() {
            @Override
            public void onSuccess(BMEventInfoBean bMEventInfoBean) {
                if (null != bMEventInfoBean) {
                    serverEventLiveData.postValue(bMEventInfoBean);
                }
            }

            @Override
            public void onError(BMCalendarErrorCode errorCode) {
                // Unlike the local lookups, a failure is posted as null, so the observer is told
                // the server request failed.
                serverEventLiveData.postValue(null);
            }
        });
    }

    public void getBMLocalEvent(String id, BMDateRange calendarDateRange) {
        // Resolves the instance of event id within calendarDateRange through CalendarManager
        // instead of CalendarApi. A non-null result goes to the same stream as the other local
        // lookups.
        CalendarManager.getInstance().fetchEventInstance(context, id, calendarDateRange, true,new ResultCallback<EventInstance>() {
            @Override
            public void onSuccess(EventInstance bmCalendarEventInstance) {
                if (null != bmCalendarEventInstance) {
                    dbEventLiveData.postValue(bmCalendarEventInstance);
                }
            }

            @Override
            public void onError(BMCalendarErrorCode errorCode) {
            }
        });
    }

    public void getEventInstanceByEventIdFromDB(String eventId) {
        CalendarApi.getInstance().getEventInstanceByEventId(eventId, new ResultCallback<EventInstance>() {
            @Override
            public void onSuccess(EventInstance eventInstance) {
                if (null != eventInstance) {
                    dbEventLiveData.postValue(eventInstance);
                }
            }

            @Override
            public void onError(BMCalendarErrorCode errorCode) {

            }
        });
    }

    public MediatorLiveData<EventInstance> getDbEventLiveData() {
        return dbEventLiveData;
    }

    public MediatorLiveData<BMEventInfoBean> getServerEventLiveData() {
        return serverEventLiveData;
    }
}
