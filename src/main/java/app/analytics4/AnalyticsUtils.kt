package app.analytics4

/**
 * The calendar views that analytics events name as view_name. A view is found by its value
 * (fromValue) or by the simple class name of the fragment that shows it (fromClassName); anything
 * else is UNKNOWN.
 */
enum class AnalyticsUtils(val viewName: String) {
    SCHEDULE("schedule"),
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): AnalyticsUtils {
            return values().firstOrNull { it.viewName == value } ?: UNKNOWN
        }

        @JvmStatic
        fun fromClassName(simpleName: String?): AnalyticsUtils {
            return when (simpleName) {
                "ScheduleFragment" -> SCHEDULE
                "DayFragment" -> DAY
                "WeekFragment" -> WEEK
                "MonthFragment" -> MONTH
                else -> UNKNOWN
            }
        }
    }
}
