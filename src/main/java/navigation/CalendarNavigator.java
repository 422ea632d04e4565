package navigation;

import android.content.Context;
import android.os.Bundle;

import com.qualatec.protocol.router.RouterUrl;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;

import app.analytics4.AnalyticsUtils;
import app.analytics4.EntryPoint2;

/**
 * Opens a schedule from the calendar views (day, week, schedule list) on the schedule detail
 * screen. The detail screen reads "event_id" and "from_page" (the view name it reports as the
 * entry page); a local event also carries "isLocal" and its time window, since it is looked up by
 * id plus time. The callers report the click themselves, so the entry point is not passed on.
 */
public class CalendarNavigator {
    private static final CalendarNavigator INSTANCE = new CalendarNavigator();

    public static CalendarNavigator getInstance() {
        return INSTANCE;
    }

    private CalendarNavigator() {
    }

    /** Route of the create/edit schedule screen (BUCCreateScheduleActivity). */
    public static final String CREATE_SCHEDULE_PATH = "/ultra/calendar/create_schedule";

    /**
     * Opens the create/edit schedule screen with its arguments (start/end time etc.). Going by the
     * route keeps the calendar views free of a compile-time link to the create screen.
     */
    public void openCreateSchedule(Bundle bundle) {
        RouterUtils.routerActivity(CREATE_SCHEDULE_PATH, bundle);
    }

    /** Opens an event tapped in the day or week grid. */
    public void openEvent(Context context, EventInstance event, AnalyticsUtils page, EntryPoint2 entry) {
        openEventDetail(context, event, page, entry);
    }

    /** Opens the detail screen of an event listed in a calendar view. */
    public void openEventDetail(Context context, EventInstance event, AnalyticsUtils page, EntryPoint2 entry) {
        if (context == null || event == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("event_id", event.getEventId());
        bundle.putString("from_page", page == null ? AnalyticsUtils.UNKNOWN.getViewName() : page.getViewName());
        if (event.isFromLocal()) {
            bundle.putBoolean("isLocal", true);
            BMDateRange range = event.getDateRange();
            if (range != null) {
                bundle.putLong("startTime", range.getStartDate().getTimeInMillis());
                bundle.putLong("endTime", range.getEndDate().getTimeInMillis());
            }
        }
        RouterUtils.routerActivity(context, RouterUrl.BEEM_CALENDAR.CALENDAR_SCHEDULE_DETAIL_ACTIVITY, bundle);
    }
}
