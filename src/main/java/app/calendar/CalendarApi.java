package app.calendar;

import androidx.annotation.NonNull;

import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.model.ScheduleType;
import com.qualatec.ultralib.net.model.BMEventInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The calendar screens' entry point. Each call hands over to {@link CalendarManager}, which runs
 * server requests on the network executor and database work on the database executor.
 */
public class CalendarApi {
    private static final CalendarApi INSTANCE = new CalendarApi();

    public static CalendarApi getInstance() {
        return INSTANCE;
    }

    private CalendarManager manager() {
        return CalendarManager.getInstance();
    }

    /** Subscribed calendars from the server. */
    public void fetchCalendars(@NonNull IBMCallback.ResultCallback<List<BMCalendarEntity>> callback) {
        manager().getCalendars(callback);
    }

    /** Ids of the calendars stored locally. */
    public void loadCalendarIds(IBMCallback.ResultCallback<List<String>> callback) {
        manager().fetchSubCalendarIds(callback);
    }

    public void saveCalendars(List<BMCalendarEntity> calendars) {
        manager().saveCalendarsAsync(calendars);
    }

    public void saveCalendarVisibility(String calendarId, boolean visible) {
        manager().updateCalendarColorAsync(calendarId, visible);
    }

    /** Subscribes the calendars of the map's user ids, each with the color index its value holds. */
    public void saveColors(@NonNull Map<String, String> userColors, IBMCallback.ResultCallback<String> callback) {
        manager().subscribeCalendars(userColors, callback);
    }

    public void updateCalendarColors(@NonNull Map<String, String> userColors, IBMCallback.ResultCallback<String> callback) {
        manager().subscribeCalendars(userColors, callback);
    }

    public void updateEventColor(@NonNull String accountId, @NonNull String calendarId, int colorType, IBMCallback.ResultCallback<Boolean> callback) {
        manager().setCalendarColorAsync(accountId, calendarId, colorType, callback);
    }

    public void unsubscribeCalendar(@NonNull String calendarId, @NonNull IBMCallback.ResultCallback<Boolean> callback) {
        manager().unsubscribe(calendarId, callback);
    }

    public void syncEvents(BMDateRange range, @NonNull ArrayList<String> calendarIds, IBMCallback.ResultCallback<Boolean> callback) {
        manager().fetchEvents(range, calendarIds, callback);
    }

    public void queryEvents(@NonNull BMDateRange range, ScheduleType scheduleType, @NonNull IBMCallback.ResultCallback<ArrayList<EventInstance>> callback) {
        manager().getEventsInRange(range, scheduleType, callback);
    }

    public void createEvent(@NonNull EventInstance event, @NonNull BMDateRange range, IBMCallback.ResultCallback<Boolean> callback) {
        manager().addOrEditEvent(event, range, callback);
    }

    public void updateEvent(@NonNull EventInstance event, @NonNull BMDateRange range, IBMCallback.ResultCallback<Boolean> callback) {
        manager().updateEvent(event, range, callback);
    }

    /** Deletes on the server, then the local copies. */
    public void deleteEvent(@NonNull String eventId, IBMCallback.ResultCallback<Boolean> callback) {
        manager().deleteEventById(eventId, callback);
    }

    /** The event's details from the server. */
    public void getEventFromServer(@NonNull String eventId, @NonNull IBMCallback.ResultCallback<BMEventInfoBean> callback) {
        manager().getEventInfo(eventId, callback);
    }

    /** Local event by its row id. */
    public void getEventById(long pid, @NonNull IBMCallback.ResultCallback<EventInstance> callback) {
        manager().getEventInstance(pid, callback);
    }

    public void getEventByInsId(@NonNull String instanceId, @NonNull IBMCallback.ResultCallback<EventInstance> callback) {
        manager().getEventByInstanceId(instanceId, callback);
    }

    public void getEventInstanceByEventId(@NonNull String eventId, @NonNull IBMCallback.ResultCallback<EventInstance> callback) {
        manager().getEventByEventId(eventId, callback);
    }
}
