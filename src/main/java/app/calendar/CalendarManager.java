/*
 * Holds the signed-in user's calendar database and fronts the calendar operations. Most entry
 * points hand their work to a network or database executor from ExecutorProvider and return at
 * once, and results come back through the IBMCallback.ResultCallback they were given. Network
 * operations call CalendarEventApi or CalendarSubscriptionApi with a callback object from this
 * package. That object receives the manager, reads the database through getDatabase, and writes
 * the server's answer into the local store on the database executor. Local queries read the Room
 * DAOs directly and convert rows with ApiRequestFactory.toEventInstance. The database field is set
 * by onLogin and cleared by onLogout, and most internal methods first ask
 * SdkState.checkInitialized and stop when it returns true.
 */
package app.calendar;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.ultralib.db.BMCalendarDatabase;
import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.db.model.BMEventInstanceEntity;
import com.qualatec.ultralib.model.AuthInfo;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.model.ScheduleType;
import com.qualatec.ultralib.net.model.BMEventInfoBean;

import app.sdk.SdkState;
import app.sdk.CalendarSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import calendar.net.CalendarSubscriptionApi;
import calendar.net.CalendarEventApi;

import concurrent.ApiRequestFactory;
import concurrent.ExecutorProvider;

import org.apache.commons.collections.CollectionUtils;

/**
 * Extends SessionHandler, whose onLogin, onLogout and onUserChanged hooks drive the opening,
 * closing and deletion of the database below.
 */
public class CalendarManager extends SessionHandler {
    /**
     * Lazy holder: INSTANCE is created when getInstance first touches this nested class, and JVM
     * class initialization makes that creation happen once even across threads.
     */
    public static class InstanceHolder {
        public static CalendarManager INSTANCE = new CalendarManager();
    }

    public final Random random = new Random();

    public static CalendarManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static accessor through which the callback classes read the current database; it returns
     * null before onLogin's task has run and after closeDatabase.
     */
    public static BMCalendarDatabase getDatabase(CalendarManager manager) {
        return manager.database;
    }

    /**
     * Per-user Room database, assigned on the database executor by openDatabase and set to null by
     * closeDatabase; methods that skip the checkInitialized guard test it for null and isOpen
     * themselves.
     */
    public BMCalendarDatabase database;

    public CalendarManager() {
    }

    /**
     * Creation runs on the network executor; EventInsertCallback later stores the server's
     * instances and may write the new ids into eventInstance.
     */
    public void addOrEditEvent(@NonNull EventInstance eventInstance, @NonNull BMDateRange updateEventRange, IBMCallback.ResultCallback<Boolean> callback) {
        ExecutorProvider.getInstance().networkExecutor().execute(() -> addOrEditEventInternal(callback, eventInstance, updateEventRange));
    }

    /**
     * Local-only delete on the database executor with no server call; deleteEventInternal decides
     * whether pid or eventId selects the rows.
     */
    public void deleteEvent(long pid, String eventId, IBMCallback.ResultCallback<Boolean> callback) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> deleteEventInternal(callback, eventId, pid));
    }

    /**
     * Deletes on the server first; DeleteEventCallback then removes the local instances.
     */
    public void deleteEventById(@NonNull String eventId, IBMCallback.ResultCallback<Boolean> callback) {
        ExecutorProvider.getInstance().networkExecutor().execute(() -> deleteEventByIdInternal(callback, eventId));
    }

    /**
     * Shares its local handling with creation, but goes through updateEvent and EventSaveCallback.
     */
    public void updateEvent(@NonNull EventInstance eventInstance, @NonNull BMDateRange updateEventRange, IBMCallback.ResultCallback<Boolean> callback) {
        ExecutorProvider.getInstance().networkExecutor().execute(() -> updateEventInternal(callback, eventInstance, updateEventRange));
    }

    public void getEventInfo(@NonNull String eventId, @NonNull IBMCallback.ResultCallback<BMEventInfoBean> callback) {
        ExecutorProvider.getInstance().networkExecutor().execute(() -> getEventInfoInternal(callback, eventId));
    }


    /**
     * The server result replaces every stored instance overlapping updateEventRange, as done in
     * FetchEventsCallback.
     */
    public void fetchEvents(BMDateRange updateEventRange, @NonNull ArrayList<String> calendarIds, IBMCallback.ResultCallback<Boolean> callback) {
        ExecutorProvider.getInstance().networkExecutor().execute(() -> fetchEventsInternal(callback, calendarIds, updateEventRange));
    }

    /**
     * On failure the caller may still receive the cached calendar list instead of an error; see
     * SubCalendarsCallback.
     */
    public void getCalendars(@NonNull IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
        ExecutorProvider.getInstance().networkExecutor().execute(() -> fetchSubCalendarsInternal(callback));
    }

    public void getEventInstance(long pid, @NonNull IBMCallback.ResultCallback<EventInstance> callback) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> getEventInstanceInternal(callback, pid));
    }

    public void getEventByEventId(@NonNull String eventId, @NonNull IBMCallback.ResultCallback<EventInstance> callback) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> getEventByEventIdInternal(callback, eventId));
    }

    public void getEventByInstanceId(@NonNull String instanceId, @NonNull IBMCallback.ResultCallback<EventInstance> callback) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> getEventByInstanceIdInternal(callback, instanceId));
    }

    public void getEventsInRange(@NonNull BMDateRange dateRange, ScheduleType scheduleType, @NonNull IBMCallback.ResultCallback<ArrayList<EventInstance>> callback) {
        // A missing start or end date is reported through onError on the caller's own thread
        // before any executor is used; otherwise the query runs on the database executor.
        if (null == dateRange.getStartDate() || null == dateRange.getEndDate()) {
            BMCalendarConst.BMCalendarErrorCode errorCode = BMCalendarConst.BMCalendarErrorCode.PARAMETER_ERROR;
            callback.onError(errorCode);
            UmbrellaLog.w(2, "BUC_DB_GetEvents_O", "errorCode", errorCode.getCode());
            return;
        }

        ExecutorProvider.getInstance().databaseExecutor().execute(() -> queryEventsInRange(callback, scheduleType, dateRange));
    }

    public void fetchSubCalendarIds(IBMCallback.ResultCallback<List<String>> callback) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> getCalendarIds(callback));
    }

    public void getCalendarEntities(@NonNull IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> getCalendarInfos(callback));
    }

    public void saveCalendarsAsync(List<BMCalendarEntity> calendars) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> saveCalendars(calendars));
    }

    /**
     * accountId is handed to updateCalendarColor as its calendarId argument.
     */
    public void updateCalendarColorAsync(String accountId, boolean isEnable) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> updateCalendarColor(accountId, isEnable));
    }

    public void subscribeCalendars(@NonNull Map<String, String> userInfoMap, IBMCallback.ResultCallback<String> callback) {
        boolean invalid = false;
        // The loop stops at the first entry with a null key or value. An empty map, or a map such
        // as {"a": null}, yields PARAMETER_ERROR through onError when a callback is given, and no
        // network call is made.
        for (Map.Entry<String, String> entry : userInfoMap.entrySet()) {
            if (null == entry || null == entry.getKey() || null == entry.getValue()) {
                invalid = true;
                break;
            }
        }
        if (userInfoMap.size() != 0 && !invalid) {
            ExecutorProvider.getInstance().networkExecutor().execute(() -> subscribeInternal(callback, userInfoMap));
        } else {
            if (null != callback) {
                callback.onError(BMCalendarConst.BMCalendarErrorCode.PARAMETER_ERROR);
            }

            UmbrellaLog.w(2, "BUC_Subscribe_O", "invalid userInfo.");
        }
    }

    public void setCalendarColorAsync(@NonNull String accountId, @NonNull String calendarId, @NonNull int calendarColorType, IBMCallback.ResultCallback<Boolean> callback) {
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> setCalendarColor(callback, calendarId, calendarColorType));
    }

    public void unsubscribe(@NonNull String calendarId, @NonNull IBMCallback.ResultCallback<Boolean> callback) {
        ExecutorProvider.getInstance().networkExecutor().execute(() -> unsubscribeInternal(callback, calendarId));
    }

    public final void setCalendarColor(IBMCallback.ResultCallback<Boolean> callback, String calendarId, int calendarColor) {
        // A true result from checkInitialized means the call must stop; the callback is handed to
        // it and no success is reported here.
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_UpdateCalColor_O", callback)) {
            return;
        }
        // The colour type is stored as its decimal text, so 3 is written as "3".
        database.calendarDao().updateColor(calendarId, String.valueOf(calendarColor));
        if (null != callback) {
            callback.onCallback(true);
        }
    }

    public final void updateCalendarColor(String calendarId, boolean isEnable) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_UpdateCalColor_O", null)) {
            return;
        }
        // This writes the hidden column, not a colour: isEnable true stores 0 and false stores 1.
        database.calendarDao().updateHidden(calendarId, isEnable?0:1);
    }

    public final void fetchEventsInternal(IBMCallback.ResultCallback<Boolean> callback, ArrayList<String> calendarIds, BMDateRange updateEventRange) {
        if (SdkState.INSTANCE.checkInitialized("BUC_FetchEvents_O", callback)) {
            return;
        }

        // An empty id list fails with PARAMETER_ERROR through onFail and makes no network call.
        if (calendarIds.isEmpty()) {
            if (null != callback) {
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.PARAMETER_ERROR);
            }

            UmbrellaLog.w(2, "BUC_GetEventInfo_O", "calendarId size:", calendarIds.size());
            return;
        }

        CalendarEventApi.getInstance().fetchEvents(updateEventRange, calendarIds, new FetchEventsCallback(this, updateEventRange, callback));
    }


    public final void getCalendarIds(IBMCallback.ResultCallback<List<String>> callback) {
        // When the database is null or closed, the callback is never invoked, so the caller gets
        // no answer at all in that state.
        if (null != database && database.isOpen()) {
            List<String> calendarIds = database.calendarDao().getCalendarIds();
            if (null != callback) {
                callback.onSuccess(calendarIds);
            }
        }
    }

    public final void fetchSubCalendarsInternal(IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
        if (SdkState.INSTANCE.checkInitialized("BUC_FetchSubCals_O", callback)) {
            return;
        }

        CalendarSubscriptionApi.getInstance().fetchSubscribedCalendars(new SubCalendarsCallback(this, callback));
    }

    public final void getCalendarInfos(IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_GetCalInfo_O", callback)) {
            return;
        }

        // The callback is used without a null check, which the @NonNull parameter of
        // getCalendarEntities relies on.
        callback.onCallback(database.calendarDao().getCalendars());

    }

    public final void saveCalendars(List<BMCalendarEntity> calendars) {
        if (null != database && database.isOpen()) {
            // Each incoming calendar is tagged as LOCAL_CALENDAR and inherits the hidden flag
            // stored for its calendarId. The lookup must come before deleteSourceOneCalendars,
            // which may remove the rows those flags are read from.
            for (BMCalendarEntity source : calendars) {
                source.source = CalendarSource.LOCAL_CALENDAR.ordinal();
                source.isHidden = database.calendarDao().getHidden(source.calendarId);
            }
            // The stored source-one set is replaced wholesale, so a calendar missing from
            // calendars disappears from the table.
            database.calendarDao().deleteSourceOneCalendars();
            database.calendarDao().insertCalendars(calendars);
        }
    }

    public final void queryEventsInRange(IBMCallback.ResultCallback<ArrayList<EventInstance>> callback,
                                    ScheduleType scheduleType,
                                    BMDateRange dateRange) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_GetEvents_O", callback)) {
            return;
        }

        ArrayList<EventInstance> eventInfos = new ArrayList<>();
        // Visible calendars of both sources: the subscriptions and the user's own calendars.
        List<String> filterCalendarList = new ArrayList<>(database.calendarDao().getVisibleSourceZeroIds());
        filterCalendarList.addAll(database.calendarDao().getVisibleSourceOneIds());
        // With no visible calendars, the callback still gets an empty list rather than an error.
        if (CollectionUtils.isNotEmpty(filterCalendarList)) {
            List<BMEventInstanceEntity> eventEntities = null;

            // scheduleType picks the query: AllDay uses the all-day-or-cross-day query, PartTime
            // uses the non-all-day query, and any other value, null included, returns every
            // overlapping instance. The bounds are the range's start and end in epoch
            // milliseconds.
            if (scheduleType == ScheduleType.AllDay) {
                eventEntities = database.eventDao().getAllDayOrCrossDayOverlappingInstances(dateRange.getStartDate().getTimeInMillis(),
                        dateRange.getEndDate().getTimeInMillis(), filterCalendarList);
            } else if (scheduleType == ScheduleType.PartTime) {
                eventEntities = database.eventDao().getNonAllDayOverlappingInstances(dateRange.getStartDate().getTimeInMillis(),
                        dateRange.getEndDate().getTimeInMillis(), filterCalendarList);
            } else {
                eventEntities = database.eventDao().getOverlappingInstancesForCalendars(dateRange.getStartDate().getTimeInMillis(),
                        dateRange.getEndDate().getTimeInMillis(), filterCalendarList);
            }
            if (null != eventEntities) {
                for (BMEventInstanceEntity eventEntity : eventEntities) {
                    EventInstance eventInfo = ApiRequestFactory.toEventInstance(eventEntity);
                    eventInfos.add(eventInfo);
                }
            }
        }
        callback.onCallback(eventInfos);
    }

    public final void getEventInstanceInternal(IBMCallback.ResultCallback<EventInstance> callback, long pid) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_GetEvents_O", callback)) {
            return;
        }

        // A missing row is reported as a successful callback carrying null, not as an error; the
        // two lookups below behave the same way.
        BMEventInstanceEntity eventEntity = database.eventDao().getById(pid);
        if (null != eventEntity) {
            EventInstance eventInstance = ApiRequestFactory.toEventInstance(eventEntity);
            callback.onCallback(eventInstance);
        } else {
            callback.onCallback(null);
        }
    }

    public final void getEventByEventIdInternal(IBMCallback.ResultCallback<EventInstance> callback, String eventId) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_GetEvents_O", callback)) {
            return;
        }

        // Only the first stored instance is returned, in the order getInstancesForEvent yields
        // them, so for an event with several instances the caller sees one of them.
        List<BMEventInstanceEntity> eventEntities = database.eventDao().getInstancesForEvent(eventId);
        if (null != eventEntities && !eventEntities.isEmpty()) {
            EventInstance eventInstance = ApiRequestFactory.toEventInstance(eventEntities.get(0));
            callback.onCallback(eventInstance);
        } else {
            callback.onCallback(null);
        }
    }

    public final void getEventByInstanceIdInternal(IBMCallback.ResultCallback<EventInstance> callback, String instanceId) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_GetEvents_O", callback)) {
            return;
        }

        BMEventInstanceEntity eventEntity = database.eventDao().getByInstanceId(instanceId);
        if (null != eventEntity) {
            EventInstance eventInstance = ApiRequestFactory.toEventInstance(eventEntity);
            callback.onCallback(eventInstance);
        } else {
            callback.onCallback(null);
        }
    }

    public final void openDatabase(Context context, AuthInfo authInfo, RoomDatabase.Callback callback) {
        // Each user id gets its own database; callback goes to BMCalendarDatabase.getInstance
        // along with the context.
        database = BMCalendarDatabase.getInstance(context, authInfo.getUserId(), callback);
    }

    public final void closeDatabase() {
        // Clearing the field first means callback tasks that run after this one find getDatabase
        // null and skip their database work.
        database = null;
        BMCalendarDatabase.closeInstance();
    }

    /**
     * countDown runs only after deleteDatabase has returned, which is what lets the await in
     * onUserChanged treat the old data as gone.
     */
    public static void clearDatabaseLatched(Context context, String userId, CountDownLatch latch) {
        BMCalendarDatabase.deleteDatabase(context, userId);
        latch.countDown();
    }

    public final void deleteEventInternal(IBMCallback.ResultCallback<Boolean> callback, String eventId, long pid) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DB_DeleteEvent_O", callback)) {
            return;
        }

        // A null or empty eventId deletes the single instance with this pid. Otherwise every
        // instance of eventId is deleted and pid is only logged. Success is reported either way.
        if (TextUtils.isEmpty(eventId)) {
            database.eventDao().deleteInstanceById(pid);
        } else {
            database.eventDao().deleteInstancesForEvent(eventId);
        }
        if (null != callback) {
            callback.onCallback(true);
        }
        UmbrellaLog.d(4, "BUC_DB_DeleteEvent_O", "pid|eventId", pid, eventId);
    }

    public final void deleteEventByIdInternal(IBMCallback.ResultCallback<Boolean> callback, String eventId) {
        if (SdkState.INSTANCE.checkInitialized("BUC_DeleteEvent_O", callback)) {
            return;
        }

        // eventId is trimmed before the emptiness test, so a value like "  " fails with
        // PARAMETER_ERROR without a server call.
        if (TextUtils.isEmpty(eventId.trim())) {
            if (null != callback) {
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.PARAMETER_ERROR);
            }

            UmbrellaLog.w(2, "BUC_DeleteEvent_O", "eventId", eventId);
            return;
        }

        CalendarEventApi.getInstance().deleteEvent(eventId, new DeleteEventCallback(this, eventId, callback));
    }

    public final void updateEventInternal(IBMCallback.ResultCallback<Boolean> callback, EventInstance eventInstance, BMDateRange updateEventRange) {
        if (SdkState.INSTANCE.checkInitialized("BUC_AddEditEvent_O", callback)) {
            return;
        }

        CalendarEventApi.getInstance().updateEvent(eventInstance, updateEventRange, new EventSaveCallback(this, callback, eventInstance));
    }

    public final void getEventInfoInternal(IBMCallback.ResultCallback<BMEventInfoBean> callback, String meetingId) {
        if (SdkState.INSTANCE.checkInitialized("BUC_GetEventInfo_O", callback)) {
            return;
        }

        // The id is sent as the meeting id; EventInfoCallback turns a null response into
        // INVALID_RESPONSE.
        CalendarEventApi.getInstance().getEventInfo(meetingId, new EventInfoCallback(this, callback));
    }

    public final void addOrEditEventInternal(IBMCallback.ResultCallback<Boolean> callback, EventInstance eventInstance, BMDateRange updateEventRange) {
        if (SdkState.INSTANCE.checkInitialized("BUC_AddEditEvent_O", callback)) {
            return;
        }

        CalendarEventApi.getInstance().createEvent(eventInstance, updateEventRange, new EventInsertCallback(this, callback, eventInstance));
    }


    /**
     * Uses no manager state: the server's answer goes straight to callback and nothing is stored
     * locally.
     */
    public static void subscribeInternal(IBMCallback.ResultCallback<String> callback, Map<String, String> userInfoMap) {
        if (SdkState.INSTANCE.checkInitialized("BUC_Subscribe_O", callback)) {
            return;
        }

        CalendarSubscriptionApi.getInstance().subscribe(userInfoMap, callback);
    }

    public final void unsubscribeInternal(IBMCallback.ResultCallback<Boolean> callback, String id) {
        if (SdkState.INSTANCE.checkInitialized("BUC_UnSubscribe_O", callback)) {
            return;
        }

        // The local calendar row is removed only after the server confirms; see
        // UnsubscribeCallback.
        CalendarSubscriptionApi.getInstance().unsubscribe(id, new UnsubscribeCallback(this, id, callback));
    }

    @Override
    public void onLogin(@NonNull Context context, @NonNull AuthInfo authInfo, @NonNull RoomDatabase.Callback callback) {
        // Opening runs asynchronously on the database executor; until it has run, database is
        // still null and calls must cope with that.
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> openDatabase(context, authInfo, callback));
    }

    @Override
    public void onLogout() {
        ExecutorProvider.getInstance().databaseExecutor().execute(this::closeDatabase);
    }

    @Override
    public void onUserChanged(@NonNull Context context, @NonNull String oldAccount) {
        // Blocks the calling thread until the old account's database has been deleted on the
        // database executor. An interrupt ends the wait early and restores the thread's interrupt
        // flag for the caller.
        CountDownLatch latch = new CountDownLatch(1);
        ExecutorProvider.getInstance().databaseExecutor().execute(() -> clearDatabaseLatched(context, oldAccount, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            new StringBuilder().append("interrupted when clear data:").append(e.getMessage());
            Thread.currentThread().interrupt();
        }
    }
}
