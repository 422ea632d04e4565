/*
 * Reads and writes events in the Android calendar provider and reports results through
 * IBMCallback.ResultCallback. The schedule query chains CalendarIdsCallback,
 * CalendarEntitiesCallback and EventsCallback to load calendar ids, then the calendar list, then
 * events. readEventCursor turns Events rows into EventInstance objects and expands recurring ones
 * through the Instances table. editEventByMode picks one of three edits: a whole-series update,
 * cancelling one occurrence with an exception row and inserting a new event, or cutting the series
 * at an occurrence and inserting a new event. Most provider work runs on the worker or background
 * executor, and most results are delivered on the mainThreadExecutor.
 */
package app.calendar.recurrence;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.Time;

import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.BMLocalEventRecurrence;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.model.ScheduleType;

import app.calendar.CalendarApi;

import bus.LiveDataBus;

import calendar.data.CalendarDataManager;

import concurrent.ExecutorProvider;

import app.calendar.setting.CalendarSettings;

import app.util5.AppContext;
import app.util5.PermissionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class CalendarManager {
    /**
     * hasCalendarPermission and the write paths need both permissions, while
     * registerCalendarObserver checks only READ_CALENDAR.
     */
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**
     * queryInstances reads these columns by position: 0 is the event id, 1 the instance id, 2
     * begin, 3 end, 4 title, 5 description and 6 status. Reordering or inserting entries breaks
     * those reads.
     */
    public static final String[] EVENT_PROJECTION = new String[]{
            CalendarContract.Instances.EVENT_ID,      // 0
            CalendarContract.Instances._ID,      // 1
            CalendarContract.Instances.BEGIN,         // 2
            CalendarContract.Instances.END,         // 3
            CalendarContract.Instances.TITLE,          // 4
            CalendarContract.Instances.DESCRIPTION,      // 5
            CalendarContract.Instances.STATUS      // 6
    };

    /**
     * Holder-class singleton: INSTANCE is built when getInstance first touches this class, and
     * class initialization runs only once.
     */
    public static class SingletonHolder {
        public static CalendarManager INSTANCE = new CalendarManager();
    }

    public static CalendarManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs queryCalendarList on the background executor. The callback is then invoked either from
     * that thread or from the mainThreadExecutor, depending on the permission branch.
     */
    public void loadCalendars(Context appContext, final IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
        ExecutorProvider.getInstance().backgroundExecutor().execute(()-> queryCalendarList(appContext, callback));
    }

    /**
     * Static bridge used by CalendarEntitiesCallback. calendarIds should hold String ids, because
     * appendCalendarIdFilter puts them directly into the selection arguments.
     */
    public static void fetchEventsForCalendars(CalendarManager calendarManager, Context appContext, List calendarIds,
                                               BMDateRange range, Boolean allDay,
                                               IBMCallback.ResultCallback callback) {
        calendarManager.queryEventsForCalendars(appContext, calendarIds, range, allDay, callback);
    }

    /**
     * Queues queryEventsByCalendarIds on the worker executor and passes the fallDay all-day filter
     * on unchanged.
     */
    public void queryEventsForCalendars(final Context appContext,
                                        final List<String> calendarIds,
                                        final BMDateRange range,
                                        final Boolean fallDay,
                                        final IBMCallback.ResultCallback<List<EventInstance>> callback) {
        ExecutorProvider.getInstance().workerExecutor().execute(() ->
                queryEventsByCalendarIds(appContext, calendarIds, callback, range, fallDay));
    }

    /**
     * Loads one event by id on the background executor. When queryReAll is true and range is
     * non-null, a recurring event comes back as its earliest occurrence in range rather than as
     * the stored series row, or as null if no occurrence falls in range.
     */
    public void fetchEventInstance(final Context appContext,
                                   final String eventId,
                                   final BMDateRange range,
                                   final boolean queryReAll,
                                   final IBMCallback.ResultCallback<EventInstance> callback) {

            ExecutorProvider.getInstance().backgroundExecutor().execute(() ->
                    loadEventById(appContext, eventId, callback, range, queryReAll));
    }

    /**
     * Maps the schedule type to the all-day filter: AllDay gives true and PartTime gives false.
     * Null or any other type gives null, which turns the filter off. It then starts the callback
     * chain by loading calendar ids.
     */
    public void queryEventsBySchedule(final Context appContext,
                                      IBMCallback.ResultCallback<List<EventInstance>> callback,
                                      BMDateRange range,
                                      ScheduleType scheduleType) {
        Boolean isAllDay = null;
        if (scheduleType != null) {
            if (scheduleType == ScheduleType.AllDay) {
                isAllDay = true;
            } else if (scheduleType == ScheduleType.PartTime) {
                isAllDay = false;
            }
        }
        CalendarApi.getInstance().loadCalendarIds(new CalendarIdsCallback(this, appContext, range, isAllDay, callback));
    }

    /**
     * Without READ_CALENDAR it returns and does nothing. Otherwise it watches the Events URI and
     * its descendants, and each notification posts true to the local_calendar_event_change
     * channel. Every call registers another observer, and nothing in this class unregisters one.
     */
    public void registerCalendarObserver() {
        if (!PermissionUtils.hasPermissions(AppContext.getInstance().getApplication(),
                new String[]{Manifest.permission.READ_CALENDAR})) {
            return;
        }
        AppContext.getInstance().getApplication().getContentResolver()
                .registerContentObserver(CalendarContract.Events.CONTENT_URI, true,
                        new ContentObserver(null) {
                            @Override
                            public void onChange(boolean selfChange) {
                                LiveDataBus.getInstance().getChannel("local_calendar_event_change")
                                        .postValue(true);
                            }
                        });
    }

    /**
     * Without permissions, the empty list is handed to the callback at once on the calling thread.
     * If the provider returns a null cursor, the method returns without calling the callback, so
     * the schedule query chain delivers nothing in that case.
     */
    public void queryCalendarList(Context appContext, IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
        List<BMCalendarEntity> allSubCalendarList = new ArrayList<>();
        if (!hasCalendarPermission(appContext)) {
            if (callback != null) {
                callback.onSuccess(allSubCalendarList);
            }
            return;
        }
        ContentResolver contentResolver = appContext.getContentResolver();
        Cursor cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            long calID = 0;
            String displayName = null;
            String accountName = null;
            String color = null;
            // 获取日历id
            calID = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            // 获取日历名称
            displayName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
            // 获取日历账户类型
            accountName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE));
            // 获取日历颜色
            color = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_COLOR));

            // The row id is kept as its decimal string. The color is read as a string from the
            // calendar's integer color column.
            BMCalendarEntity calendarEntity = new BMCalendarEntity();
            calendarEntity.calendarId = String.valueOf(calID);
            calendarEntity.title = displayName;
            calendarEntity.color = color;
            // 只收藏手机日历和谷歌账户日历
            if (CalendarContract.ACCOUNT_TYPE_LOCAL.equals(accountName) || accountName.equals("com.google")) {
                allSubCalendarList.add(calendarEntity);
            }
        }
        cursor.close();

        // The filtered list is delivered on the mainThreadExecutor, so CalendarEntitiesCallback
        // starts the event query from there.
        ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverListResult(callback,allSubCalendarList));

    }

    public static void deliverListResult(IBMCallback.ResultCallback<List<BMCalendarEntity>> callback,List<BMCalendarEntity> allSubCalendarList){
        if (callback!= null){callback.onSuccess(allSubCalendarList);}
    }

    /**
     * Queries Events rows that overlap range in the given calendars, converts them through
     * readEventCursor and delivers the list on the mainThreadExecutor. range must be non-null
     * here. Missing permission or an empty id list delivers an empty list at once on the calling
     * thread.
     */
    public void queryEventsByCalendarIds(final Context appContext,
                                          final List calendarIds,
                                          final IBMCallback.ResultCallback<List<EventInstance>> callback,
                                          BMDateRange range, Boolean isAllDay) {
        ArrayList<EventInstance> arrayList = new ArrayList<>();
        if (!hasCalendarPermission(appContext)){
            if (callback!= null){callback.onSuccess(arrayList);}
            return;
        }

        if (CollectionUtils.isEmpty(calendarIds)) {
            if (callback!= null){callback.onSuccess(arrayList);}
            return;
        }

        ContentResolver cr = appContext.getContentResolver();
        StringBuilder whereCondition = new StringBuilder();
        // Two extra slots after the calendar ids hold the range end and then the range start,
        // matching the two placeholders of the time condition.
        String[] selectionArgs = new String[calendarIds.size() + 2];
        // Fills the first slots with the ids and writes a calendar_id clause that ends in AND, so
        // the time condition can be appended directly.
        appendCalendarIdFilter(whereCondition,selectionArgs,calendarIds);
        // Overlap test: the event starts before the range ends, and it either ends after the range
        // starts or has no DTEND. The provider stores recurring events with DURATION instead of
        // DTEND, so the null and 0 cases keep series that began before the range.
        whereCondition.append("dtstart < ? AND (dtend > ? OR dtend  is NULL OR dtend = 0 )");

        selectionArgs[selectionArgs.length - 2] = String.valueOf(range.getEndDate().getTimeInMillis());
        selectionArgs[selectionArgs.length - 1] = String.valueOf(range.getStartDate().getTimeInMillis());

        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < selectionArgs.length; i++) {
            sb2.append(selectionArgs[i]);
        }

        new StringBuilder().append((Object) whereCondition).append("**\n**").append((Object) sb2);

        // Sorts by start, then longest first. readEventCursor later re-sorts by start with a
        // stable sort, so this duration order still decides ties among non-recurring rows.
        String order = CalendarContract.Events.DTSTART + " ASC, " + "(" + CalendarContract.Events.DTEND + "-" + CalendarContract.Events.DTSTART + ") DESC";
        Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, null, whereCondition.toString(), selectionArgs, order);

        // Passing true, with the non-null range, expands recurring events into their occurrences
        // inside range.
        readEventCursor(appContext,cursor, arrayList, isAllDay, range, true);
        ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverArrayListResult(callback, arrayList));

    }

    public static void deliverArrayListResult(IBMCallback.ResultCallback<List<EventInstance>> callback, ArrayList<EventInstance> arrayList){
        if (callback!= null){
            callback.onSuccess(arrayList);
        }
    }

    /**
     * Looks up one Events row by _id. Missing permission or an empty id delivers null
     * synchronously on the calling thread. Otherwise the first parsed instance, or null, arrives
     * on the mainThreadExecutor.
     */
    public void loadEventById(final Context appContext,
                               final String eventId,
                               final IBMCallback.ResultCallback<EventInstance> callback,
                               BMDateRange range,
                               boolean queryReAll) {
        ArrayList<EventInstance> arrayList = new ArrayList<>();
        if (!hasCalendarPermission(appContext) || TextUtils.isEmpty(eventId)) {
            if (callback!= null){callback.onSuccess(null);}
            return;
        }
        
        // ExtendedProperties._ID has the same _id column name as Events._ID, so this matches the
        // event's row id.
        String selection = CalendarContract.ExtendedProperties._ID + "= ?";
        Cursor cursor = appContext.getContentResolver()
                .query(CalendarContract.Events.CONTENT_URI,
                        null, selection,
                        new String[]{
                        eventId
                }, null);
        readEventCursor(appContext,cursor, arrayList, null, range, queryReAll);
        ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverFirstInstance(callback, arrayList));
    }

    /**
     * readEventCursor has already sorted the list, so index 0 is the instance with the earliest
     * start.
     */
    public static void deliverFirstInstance(IBMCallback.ResultCallback<EventInstance> callback, ArrayList<EventInstance> arrayList){
        if (callback!= null){
            if (arrayList.isEmpty()){
                callback.onSuccess(null);
            }else {
                callback.onSuccess(arrayList.get(0));
            }
        }

    }

    /**
     * Writes the calendar id clause into sb and the ids into the first slots of selectionArgs. One
     * id gives "calendar_id= ? AND ". Three ids append "calendar_id", " in (?,", "?," and "?) And
     * ", giving "calendar_id in (?,?,?) And ". The list must be non-empty, which
     * queryEventsByCalendarIds checks before calling.
     */
    public void appendCalendarIdFilter(StringBuilder sb,String[] selectionArgs, List<String> calendarIds){
        if (calendarIds.size() == 1) {
            sb.append("calendar_id= ? AND ");
            selectionArgs[0] = calendarIds.get(0);
        } else {
            sb.append("calendar_id");
            for(int i = 0; i < calendarIds.size(); ++i) {
                selectionArgs[i] = calendarIds.get(i);
                if (i == 0) {
                    sb.append(" in (?,");
                } else if (i == calendarIds.size() - 1) {
                    sb.append("?) And ");
                } else {
                    sb.append("?,");
                }
            }
        }
    }
    /**
     * Turns Events rows into EventInstance objects appended to arrayList, then sorts by start time
     * and closes the cursor. Cancelled rows are dropped. If isAllDay is true, timed rows that
     * start and end on the same local day are also dropped; false or null filters nothing by
     * all-day. Recurring rows are replaced by their occurrences from queryInstances when range is
     * non-null and queryReAll is set.
     */
    public void readEventCursor(Context appContext, Cursor cursor,
                                      ArrayList<EventInstance> arrayList,
                                      Boolean isAllDay, BMDateRange range, boolean queryReAll) {

        if (cursor == null) {
            return;

        }
        // cacheEvents maps each series id to its parsed series row. repIdSql and repParentEventId
        // build, in step, the event_id IN clause and its arguments for those series.
        Map<String, EventInstance> cacheEvents = new HashMap<>();
        StringBuilder repIdSql = new StringBuilder();
        List<String> repParentEventId = new ArrayList<>();
        // calendarId and reminderList are overwritten for each row, so queryInstances receives the
        // values from the last row that passed the filters.
        String calendarId = "";
        List<Integer> reminderList = null;

        while (cursor.moveToNext()) {
            boolean allDay;
            if (cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY)) == 1) {
                allDay = true;
            } else {
                allDay = false;
            }

            long startTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
            long endTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND));
            int status = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.STATUS));

            // The day comparison uses the default time zone. A series row with DTEND 0 compares
            // its start with the epoch, so it is not treated as same-day here, and the filter is
            // applied per occurrence in queryInstances instead.
            Calendar beginTime = Calendar.getInstance();
            beginTime.setTimeInMillis(startTime);
            Calendar finishTime = Calendar.getInstance();
            finishTime.setTimeInMillis(endTime);
            //是否日程一天
            boolean isSameDay = beginTime.get(Calendar.YEAR) == finishTime.get(Calendar.YEAR) &&
                    beginTime.get(Calendar.DAY_OF_YEAR) == finishTime.get(Calendar.DAY_OF_YEAR);
            if (status == CalendarContract.Events.STATUS_CANCELED) {
                continue;

            }
            // Example with isAllDay true: a timed event from 09:00 to 10:00 on one day is skipped.
            // A timed event from 22:00 to 02:00 the next day is kept, and so is any all-day event.
            if (isAllDay != null && isAllDay && !allDay && isSameDay) {
                continue;
            }
            String timeZone = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE));
            String localSyncId = cursor.getString(cursor.getColumnIndex(CalendarContract.Events._SYNC_ID));
            calendarId = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));
            long eventId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID));
            String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
            String desc = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
            String rrule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE));
            BMLocalEventRecurrence recurrence = null;
            // A null or empty RRULE leaves recurrence null, which marks the row as a single event.
            if (!TextUtils.isEmpty(rrule)) {
                recurrence = new BMLocalEventRecurrence();
                recurrence.parse(rrule);
            }

            // One extra provider query per kept row collects its reminder minutes. For a series,
            // queryInstances reuses this list for every occurrence.
            Cursor reminder = CalendarContract.Reminders.query(appContext.getContentResolver(), eventId, null);
            reminderList = new ArrayList<>();
            while (reminder.moveToNext()) {
                reminderList.add(reminder.getInt(reminder.getColumnIndex(CalendarContract.Reminders.MINUTES)));
            }
            reminder.close();

            // The range comes straight from DTSTART and DTEND. For a series row with DTEND 0, the
            // end is the epoch unless the row is expanded into occurrences.
            Calendar beginTime2 = Calendar.getInstance();
            beginTime2.setTimeInMillis(startTime);
            Calendar finishTime2 = Calendar.getInstance();
            finishTime2.setTimeInMillis(endTime);

            BMDateRange newRange = new BMDateRange(beginTime2, finishTime2);
            EventInstance instance = new EventInstance.Builder(newRange)
                    .setLocalNotificationList(reminderList)
                    .setLocalRecurrenceRule(recurrence)
                    .setEventId(String.valueOf(eventId))
                    .setIsFromLocal(true)
                    .setTitle(title)
                    .setCalendarId(String.valueOf(calendarId))
                    .setDescription(desc)
                    .setAllDay(allDay)
                    .setCreator(UserInfoProvider.getInstance().getCurrentUserId())
                    .setLocalSyncId(localSyncId)
                    .setTimeZone(timeZone)
                    .build();
            // Every instance built here, and every occurrence built in queryInstances, gets
            // dbIndex -1.
            instance.setDbIndex(-1L);

            // Recurring events are expanded into their instances afterwards
            if (!TextUtils.isEmpty(rrule) && range != null && queryReAll) {
                cacheEvents.put(instance.getEventId(), instance);
                // The first series opens the clause with "event_id in (?," and each later one adds
                // "?,". After the loop the trailing comma is replaced, so two series go from
                // "event_id in (?,?," to "event_id in (?,?)".
                if (repIdSql.length() <= 0) {
                    repIdSql.append("event_id in (?,");
                } else {
                    repIdSql.append("?,");

                }
                repParentEventId.add(String.valueOf(eventId));
            } else {
                arrayList.add(instance);
            }

        }
        if (cacheEvents.size() > 0) {
            repIdSql.setCharAt(repIdSql.length() - 1, ')');
            // Occurrences come back in begin order and are appended after the non-recurring rows.
            // The sort below merges the two groups by start time.
            List<EventInstance> repList = queryInstances(appContext,
                    calendarId, range, repIdSql.toString(),
                    repParentEventId.toArray(new String[]{}), isAllDay, cacheEvents, reminderList);
            arrayList.addAll(repList);
        }

        // Collections.sort is stable, so items with equal starts keep their order, with
        // non-recurring rows ahead of occurrences.
        if (arrayList.size() > 1) {
            Collections.sort(arrayList, (o1, o2) -> {
                return Long.compare(o1.getDateRange().getStartDate().getTimeInMillis(), o2.getDateRange().getStartDate().getTimeInMillis());
            });
        }


        cursor.close();

    }

    /**
     * Queries the Instances table for occurrences of the series in maps between the range bounds
     * and builds one EventInstance per occurrence. Title and description come from the instance
     * row; the other fields come from the cached series row. Rows whose event id is not in maps
     * are skipped, and a null cursor gives an empty list.
     */
    public List<EventInstance> queryInstances(Context appContext,
                                               String calendarId,
                                               BMDateRange range,
                                               String sql,
                                               String[] selectionArgs,
                                               Boolean isAllDay, Map<String, EventInstance> maps, List<Integer> reminders) {

        List<EventInstance> noParentList = new ArrayList<>();

        ContentResolver cr = appContext.getContentResolver();
        String selection = sql;

        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();

        // The Instances URI needs begin and end milliseconds as path segments. With no range, the
        // window runs from 0 to 200 years after now.
        if (range != null) {
            ContentUris.appendId(builder, range.getStartDate().getTimeInMillis());
            ContentUris.appendId(builder, range.getEndDate().getTimeInMillis());
        } else {
            Calendar tempEndCalendar = Calendar.getInstance();
            tempEndCalendar.add(Calendar.YEAR, 200);
            ContentUris.appendId(builder, 0);
            ContentUris.appendId(builder, tempEndCalendar.getTimeInMillis());
        }

        String order = "begin ASC";
        Uri url = builder.build();


        // The selection is the event_id IN clause from readEventCursor, and its arguments are the
        // series ids in the same order.
        Cursor cursor = cr.query(url, EVENT_PROJECTION, selection, selectionArgs, order);
        if (cursor == null) {
            return noParentList;

        }
        while (cursor.moveToNext()) {
            // The column positions follow EVENT_PROJECTION.
            String eventId = String.valueOf(cursor.getLong(0));
            EventInstance event = maps.get(eventId);
            long instanceId = cursor.getLong(1);
            long beginVal = cursor.getLong(2);
            int status = cursor.getInt(6);
            new StringBuilder().append("beginVal:").append(beginVal).append("status:").append(status);
            long finishVal = cursor.getLong(3);
            String title = cursor.getString(4);
            String description = cursor.getString(5);

            Calendar beginTime = Calendar.getInstance();
            beginTime.setTimeInMillis(beginVal);
            Calendar finishTime = Calendar.getInstance();
            finishTime.setTimeInMillis(finishVal);
            boolean isSameDay = beginTime.get(Calendar.YEAR) == finishTime.get(Calendar.YEAR) &&
                    beginTime.get(Calendar.DAY_OF_YEAR) == finishTime.get(Calendar.DAY_OF_YEAR);

            if (event != null) {
                // Same all-day filter as readEventCursor, but it combines the series' all-day flag
                // with this occurrence's own begin and end.
                if (isAllDay != null && isAllDay && !event.isAllDay() && isSameDay) {
                    continue;

                }

                // instanceId tells apart occurrences that share one eventId.
                EventInstance repeatingInstance = new EventInstance.Builder(new BMDateRange(beginTime, finishTime))
                        .setInstanceId(String.valueOf(instanceId))
                        .setLocalNotificationList(event.getLocalNotificationList())
                        .setLocalRecurrenceRule(event.getLocalRecurrenceRule())
                        .setEventId(eventId)
                        .setIsFromLocal(true)
                        .setTitle(title)
                        .setCalendarId(event.getCalendarId())
                        .setDescription(description)
                        .setAllDay(event.isAllDay())
                        .setTimeZone(event.getTimeZone())
                        .setLocalSyncId(event.getLocalSyncId())
                        .setCreator(UserInfoProvider.getInstance().getCurrentUserId())
                        .build();
                repeatingInstance.setDbIndex(-1L);
                noParentList.add(repeatingInstance);

            }

        }
        cursor.close();
        return noParentList;

    }




    /**
     * Inserts event as a normal event on the calling thread and delivers the new row id, narrowed
     * to int, on the mainThreadExecutor. ALL_DAY is stored from a boolean, and RRULE is written
     * only when a recurrence rule is set. splitRecurrence calls it from the background executor;
     * InsertCallback calls it from the mainThreadExecutor.
     */
    public void insertEvent(Context appContext,
                            EventInstance event,
                            IBMCallback.ResultCallback<Integer> callback) {
        ContentResolver cr = appContext.getContentResolver();
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.DTSTART, event.getDateRange().getStartDate().getTimeInMillis());
        values.put(CalendarContract.Events.DTEND, event.getDateRange().getEndDate().getTimeInMillis());
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.CALENDAR_ID, event.getCalendarId());
        values.put(CalendarContract.Events.ALL_DAY, event.isAllDay());
        if (event.getLocalRecurrenceRule() != null) {
            values.put(CalendarContract.Events.RRULE, event.getLocalRecurrenceRule().toString());
        }
        values.put(CalendarContract.Events.EVENT_TIMEZONE, event.getTimeZone());


        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        // The provider returns the new row's Uri, and its last path segment is the event id.
        long eventId = Long.parseLong(uri.getLastPathSegment());

        ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverLongResult(callback, eventId));

    }

    /**
     * The (int) cast keeps the low 32 bits, so ids up to Integer.MAX_VALUE pass through unchanged.
     */
    public static void deliverLongResult(IBMCallback.ResultCallback<Integer> callback, long eventId){
        deliverIntResult(callback,(int) eventId);
    }

    public static void deliverIntResult(IBMCallback.ResultCallback<Integer> callback, int eventId){
        if (callback!= null){
            callback.onSuccess(eventId);
        }
    }

    /**
     * Cuts series eventId so that no occurrence at or after startTime remains. It runs
     * cutRecurrenceById on the worker executor, then fetchEventInstance, then InstanceCallback,
     * which calls truncateRecurrence.
     */
    public void cutRecurrenceAsync(Context appContext,final String eventId, final long startTime,
                                   IBMCallback.ResultCallback<Integer> callback) {
        ExecutorProvider.getInstance().workerExecutor().execute(() ->
                cutRecurrenceById(appContext, callback, eventId, startTime));

    }

    /**
     * Without permission it fails with INVALID_RESPONSE. Otherwise it fetches the stored row with
     * no range and queryReAll false, so the series is not expanded and its own DTSTART reaches
     * truncateRecurrence.
     */
    public void cutRecurrenceById(Context appContext,IBMCallback.ResultCallback<Integer> callBack, final String eventId, final long startTime) {
        if (!hasCalendarPermission(appContext)){
            if (callBack!= null){
                callBack.onFail(BMCalendarConst.BMCalendarErrorCode.INVALID_RESPONSE);
            }
            return;
        }

        fetchEventInstance(appContext,eventId, null, false,
                new InstanceCallback(this, appContext, startTime, callBack));
    }

    public static void cutRecurrenceInstance(CalendarManager calendarManager, Context appContext, EventInstance instance,
                                              long startTime, IBMCallback.ResultCallback<Integer> callBack){
        calendarManager.truncateRecurrence(appContext,instance, startTime, callBack);
    }

    /**
     * If startTime equals the series start, the whole event is deleted and the deleted-row count
     * is delivered. Otherwise the RRULE's UNTIL is set to one second before startTime and written
     * back, which removes occurrences from startTime on; the updated-row count is delivered on the
     * mainThreadExecutor.
     */
    public void truncateRecurrence(Context appContext,EventInstance instance, long startTime,
                                    IBMCallback.ResultCallback<Integer> callback) {
        ContentResolver cr = appContext.getContentResolver();
        if (instance.getDateRange().getStartDate().getTimeInMillis() == startTime) {

            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(instance.getEventId()));
            int deleted = cr.delete(deleteUri, null, null);
            ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverUpdatedCount(callback, deleted));
            return;
        }

        BMLocalEventRecurrence eventRecurrence = instance.getLocalRecurrenceRule();

        Time logicalEndOfPreviousSeries = new Time();
        // All-day events are stored at UTC midnight, so their time is read in UTC. Timed events
        // use the default zone.
        if (instance.isAllDay()) {
            logicalEndOfPreviousSeries.timezone = Time.TIMEZONE_UTC;
        }
        logicalEndOfPreviousSeries.set(startTime);
        // Subtracting a second and normalizing borrows across fields. A cut at 10:00:00 gives
        // 09:59:59 the same day, and a cut at 00:00:00 gives 23:59:59 on the previous day.
        logicalEndOfPreviousSeries.second--;
        logicalEndOfPreviousSeries.normalize(false);
        // UNTIL is written in UTC, and format2445 gives the basic date-time form ending in Z.
        logicalEndOfPreviousSeries.switchTimezone(Time.TIMEZONE_UTC);
        eventRecurrence.until = logicalEndOfPreviousSeries.format2445();

        ContentValues partialSeriesValues = new ContentValues();
        // DTSTART is sent again unchanged, taken from the fetched series row, together with the
        // new RRULE.
        partialSeriesValues.put(CalendarContract.Events.DTSTART,
                instance.getDateRange().getStartDate().getTimeInMillis());
        partialSeriesValues.put(CalendarContract.Events.RRULE, eventRecurrence.toString());

        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(instance.getEventId()));
        int count = cr.update(uri, partialSeriesValues, null, null);
        ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverUpdatedCount(callback, count));
    }

    public static void deliverUpdatedCount(IBMCallback.ResultCallback<Integer> callback,int count){
        deliverIntResult(callback,count);
    }

    /**
     * Edits one occurrence: after the null and permission checks, it runs insertEventPair on the
     * worker executor. A null instance1 or context returns without calling the callback. Missing
     * permission turns off the local-calendar setting before failing with INVALID_RESPONSE.
     */
    public void insertEventPairAsync(Context appContext,EventInstance instance1,
                                EventInstance instance2,
                                IBMCallback.ResultCallback<Integer> callback) {
        if (instance1 == null || appContext == null) {
            return;
        }
        if (!PermissionUtils.hasPermissions(appContext,REQUIRED_PERMISSIONS)){
            if (CalendarSettings.INSTANCE.isLocalCalendar(appContext)) {
                CalendarSettings.INSTANCE.setLocalCalendar(appContext,false);
            }
            if (callback!= null){
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.INVALID_RESPONSE);
            }
            return;

        }
        ExecutorProvider.getInstance().workerExecutor().execute(()-> insertEventPair(appContext, instance1, instance2,  callback));


    }

    /**
     * instance1 is written as a cancelled exception of its series. InsertCallback then inserts
     * instance2 as a new event when the returned id is non-negative.
     */
    public void insertEventPair(Context appContext,EventInstance instance1,
                                EventInstance instance2,
                                IBMCallback.ResultCallback<Integer> callback){
        insertEventRaw(appContext, instance1, new InsertCallback(this, appContext, instance2, callback));

    }

    /**
     * Checks permissions before calling insertEventRaw; without them it fails with
     * INVALID_RESPONSE.
     */
    public void insertEventChecked(Context appContext,IBMCallback.ResultCallback<Integer> callback, EventInstance event){
        if (!hasCalendarPermission(appContext)){
            if (callback!= null){
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.INVALID_RESPONSE);
            }
            return;

        }
        insertEventRaw(appContext,event,callback);
    }


    /**
     * Writes an exception row for one occurrence of event's series. ORIGINAL_ID and
     * ORIGINAL_SYNC_ID point to the series, ORIGINAL_INSTANCE_TIME is the occurrence start, and
     * STATUS_CANCELED makes the provider hide that occurrence. The new row id is delivered on the
     * mainThreadExecutor.
     */
    public void insertEventRaw(Context appContext,EventInstance event,
                                 IBMCallback.ResultCallback<Integer> callback) {
        ContentResolver cr = appContext.getContentResolver();
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, event.getTimeZone());
        values.put(CalendarContract.Events.ALL_DAY, event.isAllDay() ? 1 : 0);
        values.put(CalendarContract.Events.CALENDAR_ID, event.getCalendarId());
        values.put(CalendarContract.Events.DTSTART, event.getDateRange().getStartDate().getTimeInMillis());
        values.put(CalendarContract.Events.DTEND, event.getDateRange().getEndDate().getTimeInMillis());
        values.put(CalendarContract.Events.ORIGINAL_SYNC_ID, event.getLocalSyncId());
        values.put(CalendarContract.Events.ORIGINAL_ID, event.getEventId());
        values.put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, event.getDateRange().getStartDate().getTimeInMillis());
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED);

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        int eventId = Integer.parseInt(uri.getLastPathSegment());
        ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverInsertedId(callback,eventId));
    }

    public static void deliverInsertedId(IBMCallback.ResultCallback<Integer> callback,int eventId){
        if (callback!= null){
            callback.onSuccess(eventId);
        }
    }


    /**
     * Runs insertEventChecked on the worker executor, so the row written is the cancelled
     * exception row from insertEventRaw.
     */
    public void insertEventAsync(Context context, final EventInstance instance, IBMCallback.ResultCallback<Integer> callback) {
        ExecutorProvider.getInstance().workerExecutor().execute(() -> {
            insertEventChecked(context,callback,instance);
        });
    }

    public void deleteEventAsync(Context appContext,final long eventId, IBMCallback.ResultCallback<Integer> callback) {
        ExecutorProvider.getInstance().workerExecutor().execute(() -> deleteEvent(appContext, callback,eventId));
    }

    /**
     * Deletes the Events row by id on the calling thread and delivers the deleted count, 0 when
     * nothing matched, on the mainThreadExecutor. Missing permission turns off the local-calendar
     * setting and fails with INVALID_RESPONSE.
     */
    public static void deleteEvent(Context appContext, IBMCallback.ResultCallback<Integer> callback,long eventId){
        if (!PermissionUtils.hasPermissions(appContext,REQUIRED_PERMISSIONS)){
            if (CalendarSettings.INSTANCE.isLocalCalendar(appContext)) {
                CalendarSettings.INSTANCE.setLocalCalendar(appContext,false);
            }
            if (callback!= null){
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.INVALID_RESPONSE);
            }
            return;

        }
        int result = 0;
        ContentResolver cr = appContext.getContentResolver();
        Uri deleteUri = null;
        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        result = cr.delete(deleteUri, null, null);
        int finalResult = result;
        ExecutorProvider.getInstance().mainThreadExecutor().execute(()-> deliverIntResult(callback,finalResult));
    }

    /**
     * Whole-series edit: it loads the stored row for event's id and then updates that row. A null
     * event or context, or an empty id, returns without calling the callback. A row that cannot be
     * found fails with INVALID_RESPONSE.
     */
    public void updateEvent(Context appContext, EventInstance event, IBMCallback.ResultCallback<Integer> callback) {
        if (event == null || appContext == null || TextUtils.isEmpty(event.getEventId())) {
            return;
        }
        fetchEventInstance(appContext,event.getEventId(), event.getDateRange(), false,
                new IBMCallback.ResultCallback<EventInstance>() {
                    @Override
                    public void onSuccess(EventInstance queryEvent) {
                        if (queryEvent == null) {
                            if (callback != null) {
                                callback.onFail(BMCalendarConst.BMCalendarErrorCode.INVALID_RESPONSE);
                            }
                            return;
                        }
                        ContentResolver cr = appContext.getContentResolver();
                        ContentValues values = new ContentValues();

                        // DTSTART comes from the stored row, not from event, so the series keeps
                        // its start and only its length changes through DURATION.
                        values.put(CalendarContract.Events.DTSTART, queryEvent.getDateRange().getStartDate().getTimeInMillis());

                        // DURATION is the edited length in seconds: 09:00 to 10:30 is 5,400,000
                        // ms, which gives P5400S. An end of 0 or less leaves DURATION unchanged.
                        if (event.getDateRange().getEndDate().getTimeInMillis() > 0) {
                            values.put(CalendarContract.Events.DURATION, "P" + (
                                    (event.getDateRange().getEndDate().getTimeInMillis() -
                                            event.getDateRange().getStartDate().getTimeInMillis()) / 1000) + "S");
                        }
                        values.put(CalendarContract.Events.TITLE, event.getTitle());
                        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
                        values.put(CalendarContract.Events.ALL_DAY, event.isAllDay());
                        if (event.getLocalRecurrenceRule() != null) {
                            values.put(CalendarContract.Events.RRULE, event.getLocalRecurrenceRule().toString());
                        }
                        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(event.getEventId()));
                        int count = cr.update(uri, values, null, null);
                        ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> deliverUpdateResult(callback, count));
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                    public static void deliverUpdateResult(IBMCallback.ResultCallback<Integer> callback, int value){
                        if (callback != null) {
                            callback.onSuccess(value);
                        }
                    }
                });
    }

    /**
     * Edits this and following occurrences: it cuts event's series at event's start, then inserts
     * queryEvent as a new event on the background executor. A null event or context returns
     * without calling the callback. Missing permission turns off the local-calendar setting and
     * fails with INVALID_RESPONSE.
     */
    public void splitRecurrence(Context appContext, EventInstance event, EventInstance queryEvent
            , IBMCallback.ResultCallback<Integer> callback) {
        if (event == null || appContext == null) {
            return;

        }
        if (!PermissionUtils.hasPermissions(appContext,REQUIRED_PERMISSIONS)){
            if (CalendarSettings.INSTANCE.isLocalCalendar(appContext)) {
                CalendarSettings.INSTANCE.setLocalCalendar(appContext,false);
            }
            if (callback!= null){
                callback.onFail(BMCalendarConst.BMCalendarErrorCode.INVALID_RESPONSE);
            }
            return;
        }
        cutRecurrenceAsync(appContext, event.getEventId(), event.getDateRange().getStartDate().getTimeInMillis(),
                new IBMCallback.ResultCallback<Integer>() {

                    @Override
                    public void onSuccess(Integer result) {
                        // truncateRecurrence delivers a row count, so any count, including 0, goes
                        // on to the insert. A negative result produces no callback.
                        if (result >= 0) {
                            ExecutorProvider.getInstance().backgroundExecutor().execute(() -> insertEvent(appContext,queryEvent,callback));
                        }
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * editMode 1 updates the whole series with eventInstance. Mode 2 cancels originalInstance's
     * occurrence and inserts eventInstance. Mode 3 cuts the series at originalInstance and inserts
     * eventInstance. Any other value does nothing and never calls the callback.
     */
    public void editEventByMode(int editMode, EventInstance originalInstance, EventInstance eventInstance, IBMCallback.ResultCallback<Integer> callback) {
        if (editMode == 1) {
            updateEvent(CalendarDataManager.getInstance().getContext(), eventInstance, callback);
        } else if (editMode == 2) {
            insertEventPairAsync(CalendarDataManager.getInstance().getContext(),
                    originalInstance, eventInstance, callback);
        } else if (editMode == 3) {
            splitRecurrence(CalendarDataManager.getInstance().getContext(), originalInstance, eventInstance, callback);
        }
    }

    /**
     * Requires both read and write calendar permissions. On failure it also turns off the
     * local-calendar setting, so even read paths that call it change that setting.
     */
    public boolean hasCalendarPermission(Context context) {
        if (PermissionUtils.hasPermissions(context,REQUIRED_PERMISSIONS)) {
            return true;
        } else {
            if (CalendarSettings.INSTANCE.isLocalCalendar(context)) {
                CalendarSettings.INSTANCE.setLocalCalendar(context,false);
            }
            return false;
        }
    }

}
