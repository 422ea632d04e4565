/*
 * Keeps app-wide calendar state in one lazily created instance: the fetched calendar lists, the
 * selected date, and a cached sync window reaching seven months back and about six months ahead,
 * with LiveData objects and bus channels announcing changes. A true value on the database-opened
 * channel starts loadCalendars, which refreshes device calendars, fetches calendars, splits them
 * into the user's own and the rest, then syncs events over the cached window; logout resets the
 * window and the auth info. queryEvents answers from stored events, merged with device events in
 * local mode, and when the window is stale or too small it extends or resets the window and syncs
 * again.
 */
package calendar.data;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsUtils;
import app.analytics4.CalendarTracker;
import app.analytics4.CurrentViewStore;
import app.calendar.CalendarApi;
import app.calendar.recurrence.CalendarManager;
import app.calendar.setting.CalendarSettings;
import app.calendar2.CalendarCache;
import app.calendar2.ColorRepository;
import app.util5.AppContext;
import bus.LiveDataBus;
import chat.media.AppUtils;
import concurrent.ExecutorProvider;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.ultracalendar.bean.BUCalendar;
import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.model.AuthInfo;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.model.ScheduleType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.DateTime;

public class CalendarDataManager {

  /**
   * Receives the range of each successful sync, and the reset window after a recurring event is
   * created or updated, so observers can reload that span.
   */
  private final androidx.lifecycle.MediatorLiveData<BMDateRange> dateRangeLiveData = new androidx.lifecycle.MediatorLiveData();
  private final androidx.lifecycle.MediatorLiveData<Integer> intLiveData = new androidx.lifecycle.MediatorLiveData();
  /**
   * Set to true once the calendar list has been fetched and split.
   */
  private final androidx.lifecycle.MediatorLiveData<Boolean> loadingLiveData = new androidx.lifecycle.MediatorLiveData();
  /**
   * Carries the flag of the last setCalendarVisibility call, not the calendar id.
   */
  private final androidx.lifecycle.MediatorLiveData<Boolean> syncLiveData = new androidx.lifecycle.MediatorLiveData();

  /**
   * Fetched calendars other than the one owned by the signed-in user; rebuilt by updateCalendars.
   */
  private final List<BMCalendarEntity> otherCalendars = new ArrayList<>();
  /**
   * Device calendars from syncCalendars, which is separate from the fetched list; getCalendarColor
   * searches only this list.
   */
  private final List<BMCalendarEntity> calendars = new ArrayList<>();
  /**
   * Ids of every fetched calendar, the user's own included; passed as-is to each sync request.
   */
  private final List<String> calendarIds = new ArrayList<>();

  // 是否加载过基础数据（日历列表、日程列表）
  private boolean loaded = false;
  /**
   * Starts at 0 and is set to -1 by reset and by a failed sync; either value is far enough in the
   * past that shouldFetchRange asks for a fetch.
   */
  private long lastSyncTime;
  private Calendar selectedDate = Calendar.getInstance();

  /**
   * The window assumed synced; resetDefaultRange replaces it and expandRange may widen it in
   * place.
   */
  private BMDateRange cachedDateRange;
  private String ownCalendarId;
  private BMCalendarEntity primaryCalendar;

  /**
   * The holder class creates the instance on first use of getInstance, so construction happens
   * once and needs no locking.
   */
  private static class InstanceHolder {
    static CalendarDataManager instance = new CalendarDataManager();
  }

  public static CalendarDataManager getInstance() {
    return InstanceHolder.instance;
  }

  public String getOwnCalendarId() {
    return ownCalendarId;
  }

  public BMCalendarEntity getPrimaryCalendar() {
    return primaryCalendar;
  }

  public MediatorLiveData<Boolean> getLoadingLiveDataValue() {
    return loadingLiveData;
  }

  public MediatorLiveData<Boolean> getSyncLiveData() {
    return syncLiveData;
  }

  public Context getContext() {
    return AppContext.getInstance().getApplication();
  }

  private final Observer<? super Object> onLogoutObserver;
  private AuthInfo authInfo;

  private final Observer<? super Object> onDbOpenedObserver;

  /**
   * Observer fields are built first so registerObservers, run later on the main-thread executor,
   * has non-null observers to register.
   */
  private CalendarDataManager() {
    onLogoutObserver = o -> {
      onLogout(o);
    };
    onDbOpenedObserver = this::onDatabaseOpened;
    ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> {
      registerObservers();
    });
  }

  public List<BMCalendarEntity> getOtherCalendars() {
    return otherCalendars;
  }

  public MediatorLiveData<BMDateRange> getDateRangeLiveData() {
    return dateRangeLiveData;
  }

  /**
   * Runs onAuthReady on the network executor, so the caller never blocks on settings, colors or
   * observer setup.
   */
  public void loginAsync(@NonNull AuthInfo authInfo) {
    ExecutorProvider.getInstance().getNetworkExecutor().execute(() -> {
      onAuthReady(authInfo);
    });
  }

  /**
   * Skips a fetch only when all four bounds are set, the request lies within the cached window,
   * and the last sync began less than 20 minutes ago (20 × 60 × 1000 = 1,200,000 ms). A request
   * reaching one day past the cached end, or any request 21 minutes after a sync, returns true.
   */
  private boolean shouldFetchRange(@NonNull BMDateRange range) {
    boolean should = true;
    if (cachedDateRange != null && cachedDateRange.getStartDate() != null && cachedDateRange.getEndDate() != null &&
        range.getStartDate() != null && range.getEndDate() != null) {
      if (range.getStartDate().getTimeInMillis() >= cachedDateRange.getStartDate().getTimeInMillis() &&
          range.getEndDate().getTimeInMillis() <= cachedDateRange.getEndDate().getTimeInMillis()) {
        if (System.currentTimeMillis() - lastSyncTime < 20 * 60 * 1000) {
          should = false;
        }
      }
    }
    return should;
  }

  private void onAuthReady(AuthInfo authInfo) {
    // authInfo is stored before the package check, so updateCalendars can match the owner even
    // when the later setup steps are skipped.
    this.authInfo = authInfo;
    if (AppUtils.isPackageNameMismatch()) return;
    CalendarSettings.INSTANCE.initialize();
    ColorRepository.getInstance().loadColors();
    CalendarManager.getInstance().registerCalendarObserver();
  }

  private void onLogout(Object object) {
    reset();
  }

  /**
   * Only an exact Boolean.TRUE starts loading; false, null or other objects are ignored.
   */
  private void onDatabaseOpened(Object object) {
    if (Boolean.TRUE.equals(object)) {
      loadCalendars();
    }
  }

  private void registerObservers() {
    LiveDataBus.getDefault()
        .channel("ultra_common/database_opened")
        .observeForever(onDbOpenedObserver);

    LiveDataBus.getDefault()
        .channel("ultra_common/logout")
        .observeForever(onLogoutObserver);
  }

  /**
   * Replaces the cached window with the default one around the selected date; the calendar lists
   * and the loaded flag keep their values.
   */
  public void reset() {
    resetDefaultRange();
    lastSyncTime = -1;
    authInfo = null;
  }

  @NonNull
  private ArrayList<EventInstance> mergeEventLists(List<EventInstance> dbEvents, List<EventInstance> calendarEvents) {
    ArrayList<EventInstance> finalEventList = new ArrayList<>();
    int calendarIndex = 0;
    int dbIndex = 0;
    int endIndex = 0;

    while(calendarIndex < dbEvents.size() && dbIndex < calendarEvents.size())
    {
      // endIndex always equals the list size, so each add appends.
      if(dbEvents.get(calendarIndex).getDateRange().getStartDate().getTimeInMillis() <= calendarEvents.get(dbIndex).getDateRange().getStartDate().getTimeInMillis())
      {
        finalEventList.add(endIndex, dbEvents.get(calendarIndex));
        calendarIndex++;
        endIndex++;
      }
      else {
        finalEventList.add(endIndex, calendarEvents.get(dbIndex));
        dbIndex++;
        endIndex++;
      }
    }
    // Once one list is used up, the rest of the other is copied in order; at most one of these two
    // loops runs.
    while (calendarIndex < dbEvents.size())
    {
      finalEventList.add(endIndex, dbEvents.get(calendarIndex));
      endIndex++;
      calendarIndex++;
    }
    while(dbIndex < calendarEvents.size())
    {
      finalEventList.add(endIndex, calendarEvents.get(dbIndex));
      endIndex++;
      dbIndex++;
    }
    return finalEventList;
  }

  public void loadIfNeeded() {
    if (!loaded) {
      loadCalendars();
    }
  }

  public void updateCalendars(List<BMCalendarEntity> calendars) {
    // A null or empty list leaves the previous split, ids and own calendar untouched.
    if (CollectionUtils.isEmpty(calendars)) return;
    otherCalendars.clear();
    calendarIds.clear();
    for (BMCalendarEntity calendar : calendars) {
      calendarIds.add(calendar.calendarId);
      // The parameter shadows the calendars field, which this method never changes. A calendar
      // whose owner matches the signed-in user becomes the own calendar and is left out of
      // otherCalendars; if several match, the last one wins. With no auth info, every calendar
      // counts as other.
      if (authInfo != null && calendar.ownerId.equals(authInfo.getUserId())) {
        ownCalendarId = calendar.calendarId;
        primaryCalendar = calendar;
      } else {
        otherCalendars.add(calendar);
      }
    }
  }

  public void setSelectedDate(Calendar calendar) {
    DateTime newDate = new DateTime(calendar);
    DateTime oldDate = new DateTime(selectedDate);
    // Copies the time into the existing field, so the same Calendar object is posted and logged,
    // not the copy that getSelectedDate hands out.
    selectedDate.setTimeInMillis(calendar.getTimeInMillis());
    LiveDataBus.getDefault().channel("calendar_selected_date_change").postValue(selectedDate);
    UmbrellaLog.d(4, "BUC_SelectedDate_S", "oldDate|newDate",
        oldDate.getMillis(), calendar.getTimeInMillis());
  }

  public void createEvent(@NonNull EventInstance event, String source, final IBMCallback.ResultCallback<Boolean> callback) {
    if (TextUtils.isEmpty(event.getCalendarId())) {
      // A missing calendar id falls back to the user's own calendar, which is null until
      // updateCalendars has found one.
      event.setCalendarId(CalendarDataManager.getInstance().getOwnCalendarId());
    }
    // An empty event id marks a new event; the check is made before the API call so tracking
    // reports create or edit correctly.
    boolean isCreate = TextUtils.isEmpty(event.getEventId());
    // The window is rebuilt around the selected date, and this same object is passed to the API
    // and later posted.
    final BMDateRange range = resetDefaultRange();
    CalendarApi.getInstance().createEvent(event, range, new IBMCallback.ResultCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean aBoolean) {
        if (isCreate) {
          CalendarTracker.INSTANCE.trackNewSetScheduleComplete(event, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              true, "", CollectionUtils.isEmpty(event.getFiles()) ? 0 : event.getFiles().size());
        } else {
          CalendarTracker.INSTANCE.trackEditScheduleComplete(event, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              true, "", CollectionUtils.isEmpty(event.getFiles()) ? 0 : event.getFiles().size());
        }
        // A repeating event can change many instances, so the whole window is announced; a single
        // event is posted on the schedule-change channel instead.
        if (null != event.getBmRecurrenceRule() && event.getBmRecurrenceRule().getType() != BMCalendarConst.BMPeriodType.UNREPEATED) {
          dateRangeLiveData.postValue(range);
        } else {
          LiveDataBus.getDefault().channel("ultra_common/schedule/change").postValue(event);
        }
        // The caller always gets true, whatever value the API passed.
        if (callback != null) callback.onSuccess(true);
      }

      @Override
      public void onError(BMCalendarConst.BMCalendarErrorCode error) {
        if (isCreate) {
          CalendarTracker.INSTANCE.trackNewSetScheduleComplete(event, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              false, error.getMsg(), CollectionUtils.isEmpty(event.getFiles()) ? 0 : event.getFiles().size());
        } else {
          CalendarTracker.INSTANCE.trackEditScheduleComplete(event, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              false, error.getMsg(), CollectionUtils.isEmpty(event.getFiles()) ? 0 : event.getFiles().size());
        }
        if (callback != null) {
          callback.onError(error);
        }
      }
    });
  }

  /**
   * Returns the span to sync for newRange and grows the cache when needed. With no cache, the
   * result runs from midnight of the start day minus seven months to the end of the end day plus
   * seven months; for the 10th to 20th of month M that is the 10th of M−7 to 23:59:59.999 on the
   * 20th of M+7.
   */
  private BMDateRange expandRange(BMDateRange newRange) {
    Calendar start;
    Calendar end;
    start = BUCalendar.getInstance();
    end = BUCalendar.getInstance();
    if (cachedDateRange == null) {
      start.set(newRange.getStartDate().get(Calendar.YEAR),
          newRange.getStartDate().get(Calendar.MONTH),
          newRange.getStartDate().get(Calendar.DATE),
          0,
          0);
      start.add(Calendar.MONTH, -7);
      end.set(newRange.getEndDate().get(Calendar.YEAR),
          newRange.getEndDate().get(Calendar.MONTH),
          newRange.getEndDate().get(Calendar.DATE), 0, 0);
      end.add(Calendar.MONTH, 7);
      DateTime endTime = new DateTime(end);
      // Moves end to the last millisecond of its day.
      end.setTimeInMillis(endTime.millisOfDay().withMaximumValue().getMillis());
      // The cache gets its own Calendar copies, so the returned start and end can be changed
      // without touching it.
      Calendar cStart = BUCalendar.getInstance();
      cStart.setTime(start.getTime());
      Calendar cEnd = BUCalendar.getInstance();
      cEnd.setTime(end.getTime());
      BMDateRange tempRange = new BMDateRange(cStart, cEnd);
      cachedDateRange = tempRange;
    } else {
      // Cache bounds are changed in place, so anyone holding the BMDateRange last returned by
      // resetDefaultRange sees the change. If newRange lies inside the cache, the whole cached
      // range is returned so it is fetched again.
      if (newRange.getStartDate().before(cachedDateRange.getStartDate())) {
        // Only the newly covered slice is returned: from the old cache start back seven months.
        // The cache grows by one seven-month step, however far before it newRange starts.
        end.setTime(cachedDateRange.getStartDate().getTime());
        cachedDateRange.getStartDate().add(Calendar.MONTH, -7);
        start.setTime(cachedDateRange.getStartDate().getTime());
      } else if (newRange.getEndDate().after(cachedDateRange.getEndDate())) {
        start.setTime(cachedDateRange.getEndDate().getTime());
        cachedDateRange.getEndDate().add(Calendar.MONTH, 7);
        end.setTime(cachedDateRange.getEndDate().getTime());
      } else {
        start.setTime(cachedDateRange.getStartDate().getTime());
        end.setTime(cachedDateRange.getEndDate().getTime());
      }
    }
    UmbrellaLog.d(4, "BUC_CachedDataRange_S", "start|end",
        cachedDateRange.getStartDate().getTimeInMillis(), cachedDateRange.getEndDate().getTimeInMillis());
    return new BMDateRange(start, end);
  }

  @NonNull
  private BMDateRange resetDefaultRange() {
    int year = getSelectedDate().get(Calendar.YEAR);
    int month = getSelectedDate().get(Calendar.MONTH);
    Calendar start = BUCalendar.getInstance();
    start.set(year, month, 1, 0, 0);
    start.add(Calendar.MONTH, -7);
    Calendar end = BUCalendar.getInstance();
    end.set(year, month, 1, 0, 0);
    end.add(Calendar.MONTH, 7);
    // Day 0 rolls back to the last day of the month before, turning the first of month +7 into the
    // end of month +6.
    end.set(Calendar.DATE, 0);
    DateTime endTime = new DateTime(end);
    end.setTimeInMillis(endTime.millisOfDay().withMaximumValue().getMillis());
    // A new object replaces the cache, so ranges handed out earlier no longer follow later
    // in-place expansion.
    cachedDateRange = new BMDateRange(start, end);
    UmbrellaLog.d(4, "BUC_CachedDataRange_S",
        "start|end|default", start.getTimeInMillis(), end.getTimeInMillis(), true);
    return cachedDateRange;
  }

  public void setCalendarVisibility(@NonNull String calendarId, boolean visible) {
    CalendarApi.getInstance().saveCalendarVisibility(calendarId, visible);
    // MediatorLiveData.setValue must run on the main thread, so callers must be on it.
    syncLiveData.setValue(visible);
  }

  /**
   * Same flow as createEvent, through the API update call: own calendar as default, create or edit
   * decided by an empty event id, window reset first.
   */
  public void updateEvent(@NonNull EventInstance updateEvent, String source, final IBMCallback.ResultCallback<Boolean> callback) {
    if (TextUtils.isEmpty(updateEvent.getCalendarId())) {
      updateEvent.setCalendarId(CalendarDataManager.getInstance().getOwnCalendarId());
    }
    boolean isCreate = TextUtils.isEmpty(updateEvent.getEventId());
    final BMDateRange range = resetDefaultRange();
    CalendarApi.getInstance().updateEvent(updateEvent, range, new IBMCallback.ResultCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean aBoolean) {
        if (isCreate) {
          CalendarTracker.INSTANCE.trackNewSetScheduleComplete(updateEvent, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              true, "", CollectionUtils.isEmpty(updateEvent.getFiles()) ? 0 : updateEvent.getFiles().size());
        } else {
          CalendarTracker.INSTANCE.trackEditScheduleComplete(updateEvent, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              true, "", CollectionUtils.isEmpty(updateEvent.getFiles()) ? 0 : updateEvent.getFiles().size());
        }
        if (null != updateEvent.getBmRecurrenceRule() && updateEvent.getBmRecurrenceRule().getType() != BMCalendarConst.BMPeriodType.UNREPEATED) {
          dateRangeLiveData.postValue(range);
        } else {
          LiveDataBus.getDefault().channel("ultra_common/schedule/change").postValue(updateEvent);
        }
        if (callback != null) callback.onSuccess(true);
      }

      @Override
      public void onError(BMCalendarConst.BMCalendarErrorCode error) {
        if (isCreate) {
          CalendarTracker.INSTANCE.trackNewSetScheduleComplete(updateEvent, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              false, error.getMsg(), CollectionUtils.isEmpty(updateEvent.getFiles()) ? 0 : updateEvent.getFiles().size());
        } else {
          CalendarTracker.INSTANCE.trackEditScheduleComplete(updateEvent, AnalyticsUtils.Companion.fromValue(CurrentViewStore.INSTANCE.getCurrentViewName()), source,
              false, error.getMsg(), CollectionUtils.isEmpty(updateEvent.getFiles()) ? 0 : updateEvent.getFiles().size());
        }
        if (callback != null) callback.onError(error);
      }
    });
  }

  public void deleteEvent(final EventInstance event, final IBMCallback.ResultCallback<Boolean> callback) {
    // A null event returns at once and the callback is never called.
    if (event == null) return;
    CalendarApi.getInstance().deleteEvent(event.getEventId(), new IBMCallback.ResultCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean aBoolean) {
        // The caller is told before the change is broadcast; repeating events get no range post
        // here, unlike create and update.
        if (callback != null) callback.onCallback(true);
        LiveDataBus.getDefault().channel("ultra_common/schedule/change").postValue(event);
      }

      @Override
      public void onError(BMCalendarConst.BMCalendarErrorCode error) {
        if (callback != null) callback.onError(error);
      }
    });
  }

  public void syncEvents(BMDateRange range) {
    // A null range uses the cache; with no cache the default window is built and used even when a
    // range was given; otherwise the given range is synced.
    if (range == null && cachedDateRange != null) {
      range = cachedDateRange;
    } else if (cachedDateRange == null) {
      resetDefaultRange();
      range = cachedDateRange;
    }
    // Stamped before the request, so for 20 minutes shouldFetchRange skips ranges inside the cache
    // even while this sync is still pending.
    lastSyncTime = System.currentTimeMillis();
    final BMDateRange syncRange = range;
    CalendarApi.getInstance().syncEvents(range, (ArrayList) calendarIds, new IBMCallback.ResultCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean aBoolean) {
        dateRangeLiveData.postValue(syncRange);
      }

      @Override
      public void onError(BMCalendarConst.BMCalendarErrorCode error) {
        // Failure restores the default window and clears the timestamp, so the next queryEvents
        // fetches again.
        resetDefaultRange();
        lastSyncTime = -1;
      }
    });
  }

  public void loadCalendars() {
    // Device calendars are refreshed alongside the fetch; their result fills the calendars field,
    // not the lists used for syncing.
    syncCalendars(null);
    CalendarApi.getInstance().fetchCalendars(new IBMCallback.ResultCallback<List<BMCalendarEntity>>() {
      @Override
      public void onSuccess(List<BMCalendarEntity> calendars) {
        // Set before the split and event sync, so loadIfNeeded no longer reloads; an error clears
        // it so a later call retries.
        loaded = true;
        CalendarCache.getInstance().cacheCalendars(calendars);
        updateCalendars(calendars);
        loadingLiveData.postValue(true);
        // Runs after updateCalendars so the sync request carries the fresh calendar ids.
        syncEvents(null);
      }

      @Override
      public void onError(BMCalendarConst.BMCalendarErrorCode error) {
        loaded = false;
      }
    });
  }

  public void syncCalendars(final IBMCallback.ResultCallback<List<BMCalendarEntity>> resultCallback) {
    // Only local-calendar mode reads device calendars; otherwise the list is emptied, so
    // getCalendarColor returns white for every id.
    if (CalendarSettings.INSTANCE.isLocalCalendar(getContext())) {
      final Context context = getContext();
      CalendarManager.getInstance().loadCalendars(context, new IBMCallback.ResultCallback<List<BMCalendarEntity>>() {
        @Override
        public void onSuccess(List<BMCalendarEntity> entities) {
          if (resultCallback != null) {
            // The caller sees the entities before the field is replaced and the calendars are
            // saved through the API.
            resultCallback.onCallback(entities);
          }
          calendars.clear();
          calendars.addAll(entities);
          CalendarApi.getInstance().saveCalendars(entities);
        }

        @Override
        public void onError(BMCalendarConst.BMCalendarErrorCode error) {
          if (resultCallback != null) {
            resultCallback.onFail(error);
          }
        }
      });
    } else {
      calendars.clear();
    }
  }

  /**
   * Answers from stored events first; in local mode the device events for the same range and type
   * are merged in, stored events first on ties. The sync decision below does not depend on the
   * query's outcome, and its results arrive through dateRangeLiveData.
   */
  public void queryEvents(@NonNull final BMDateRange range,
                          ScheduleType scheduleType,
                          boolean loadToDateAtFailure,
                          final IBMCallback.ResultCallback<ArrayList<EventInstance>> resultCallback) {
    CalendarApi.getInstance().queryEvents(range, scheduleType, new IBMCallback.ResultCallback<ArrayList<EventInstance>>() {
      @Override
      public void onError(BMCalendarConst.BMCalendarErrorCode error) {
        if (null != resultCallback) {
          resultCallback.onError(error);
        }
      }

      @Override
      public void onSuccess(final ArrayList<EventInstance> dbEvents) {
        if (CalendarSettings.INSTANCE.isLocalCalendar(getContext())) {
          CalendarManager.getInstance().queryEventsBySchedule(getContext(), new IBMCallback.ResultCallback<List<EventInstance>>() {
            @Override
            public void onSuccess(List<EventInstance> events) {
              ArrayList<EventInstance> finalList = mergeEventLists(dbEvents, events);
              if (resultCallback != null) {
                resultCallback.onCallback(finalList);
              }
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode error) {
              if (resultCallback != null) {
                resultCallback.onError(error);
              }
            }
          }, range, scheduleType);
        } else {
          if (resultCallback != null) {
            resultCallback.onCallback(dbEvents);
          }
        }
      }
    });
    if (shouldFetchRange(range)) {
      BMDateRange arg;
      // When set, a needed fetch resyncs the default window around the selected date instead of
      // extending the cache toward the range.
      if (loadToDateAtFailure) {
        arg = resetDefaultRange();
      } else {
        arg = expandRange(range);
      }
      syncEvents(arg);
    }
  }

  /**
   * Returns a copy, so callers cannot move the selected date without going through
   * setSelectedDate.
   */
  public Calendar getSelectedDate() {
    if (selectedDate == null) {
      selectedDate = BUCalendar.getInstance();
    }
    Calendar calendar = BUCalendar.getInstance();
    calendar.setTimeInMillis(selectedDate.getTimeInMillis());
    return calendar;
  }

  public MediatorLiveData<Integer> getIntLiveData() {
    return intLiveData;
  }

  /**
   * Linear search of device calendars; the first match with a color is parsed as a signed decimal
   * integer, which Integer.parseInt rejects with NumberFormatException otherwise. No match or a
   * null color gives white.
   */
  public int getCalendarColor(String calendarId) {
    for (BMCalendarEntity calendar : calendars) {
      if (calendar.calendarId.equals(calendarId) && calendar.color != null) {
        return Integer.parseInt(calendar.color);
      }
    }
    return Color.WHITE;
  }

  /**
   * Returns the live list that syncCalendars clears and refills, not a copy.
   */
  public List<BMCalendarEntity> getCalendarList() {
    return calendars;
  }

}
