package app.calendar2;

import com.qualatec.ultralib.db.model.BMCalendarEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory color index of each calendar, keyed by calendar id. A calendar not yet known reads
 * as index 1, the default color of a subscribed calendar.
 */
public class CalendarCache {
    private static final int DEFAULT_INDEX = 1;
    private static final CalendarCache INSTANCE = new CalendarCache();

    private final Map<String, Integer> colorIndexes = new ConcurrentHashMap<>();

    public static CalendarCache getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the stored color of each calendar when it is a palette index 0..6; other values leave
     * the calendar's entry as it was.
     */
    public void cacheCalendars(List<BMCalendarEntity> calendars) {
        if (calendars == null) {
            return;
        }
        for (BMCalendarEntity calendar : calendars) {
            if (calendar == null || calendar.calendarId == null) {
                continue;
            }
            try {
                int index = Integer.parseInt(calendar.color);
                if (index >= 0 && index <= 6) {
                    colorIndexes.put(calendar.calendarId, index);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public int getColorIndex(String calendarId) {
        if (calendarId == null) {
            return DEFAULT_INDEX;
        }
        Integer index = colorIndexes.get(calendarId);
        return index == null ? DEFAULT_INDEX : index;
    }

    public void setColorIndex(String calendarId, int colorIndex) {
        if (calendarId != null) {
            colorIndexes.put(calendarId, colorIndex);
        }
    }

    /** The color the user picked for a calendar's events. */
    public void saveEventColor(String calendarId, int colorIndex) {
        setColorIndex(calendarId, colorIndex);
    }
}
