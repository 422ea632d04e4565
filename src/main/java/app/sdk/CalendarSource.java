package app.sdk;

/**
 * Where a row of t_calendar came from; its ordinal is the stored source column. Calendars the
 * server lists as subscriptions are stored with the default 0, the user's own calendars that
 * CalendarManager.saveCalendars keeps are stored as LOCAL_CALENDAR (1).
 */
public enum CalendarSource {
    SUBSCRIBED_CALENDAR,
    LOCAL_CALENDAR
}
