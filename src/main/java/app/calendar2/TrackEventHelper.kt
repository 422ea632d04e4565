package app.calendar2

import app.analytics4.CalendarAction
import app.analytics4.CalendarTracker
import com.qualatec.ultracalendar.R

/**
 * Turns a click on the calendar's title bar or side drawer into its analytics action: go-to-today
 * = quick positioning, the right bar = more bar, the drawer's four rows = view switches. Other ids
 * send nothing.
 */
object TrackEventHelper {

    fun actionFor(viewId: Int): CalendarAction? = when (viewId) {
        R.id.bmcl_goto_current -> CalendarAction.QUICK_POSITION
        R.id.bmcl_right_bar -> CalendarAction.MORE_BAR
        R.id.ll_month -> CalendarAction.MONTH_VIEW
        R.id.ll_week -> CalendarAction.WEEKLY_VIEW
        R.id.ll_day -> CalendarAction.DAILY_VIEW
        R.id.ll_schedule -> CalendarAction.SCHEDULE_VIEW
        else -> null
    }

    fun trackClick(viewId: Int) {
        actionFor(viewId)?.let { CalendarTracker.trackCalendarAction(it) }
    }
}
