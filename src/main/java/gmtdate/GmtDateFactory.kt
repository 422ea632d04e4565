/*
 * Builds GmtDate values from java.util.Calendar fields read in the GMT zone with the root locale.
 * The input is either a given millisecond timestamp or the calendar's current time.
 */
package gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val GMT_ZONE = TimeZone.getTimeZone("GMT")

/**
 * A null timestamp leaves the new calendar set to the current time.
 */
fun fromTimestamp(timestamp: Long? = null): GmtDate {
    val calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT)
    return fromCalendar(calendar, timestamp)
}

fun fromCalendar(calendar: Calendar, timestamp: Long?): GmtDate {
    if (timestamp != null) {
        calendar.timeInMillis = timestamp
    }
    // Both offsets are 0 for the GMT calendar created above, so the stored timestamp then equals
    // timeInMillis.
    val timeZoneOffset =
        calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET]
    // For example, Saturday is Calendar value 7, and (7 + 5) % 7 = 5, which is SATURDAY's ordinal.
    // Calendar.MONTH is zero-based.
    return GmtDate(
        seconds = calendar[Calendar.SECOND],
        minutes = calendar[Calendar.MINUTE],
        hours = calendar[Calendar.HOUR_OF_DAY],
        // Calendar counts SUNDAY as 1; shift so MONDAY maps to ordinal 0
        dayOfWeek = DayOfWeek.fromOrdinal((calendar[Calendar.DAY_OF_WEEK] + 5) % 7),
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
        dayOfYear = calendar[Calendar.DAY_OF_YEAR],
        month = Month.fromOrdinal(calendar[Calendar.MONTH]),
        year = calendar[Calendar.YEAR],
        timestamp = calendar.timeInMillis + timeZoneOffset,
    )
}
