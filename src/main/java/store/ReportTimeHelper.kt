package store

import java.util.concurrent.TimeUnit

/**
 * The rating prompt's report window is counted in whole days: the server's reportTimeInterval is a
 * number of days, and the local window start is a time in milliseconds.
 */
object ReportTimeHelper {

    /**
     * The window length in days; a negative or out-of-range cycle gives 0 (no window).
     */
    fun intervalUnits(cycle: Long): Int {
        return if (cycle <= 0 || cycle > Int.MAX_VALUE) 0 else cycle.toInt()
    }

    /**
     * Whole days from [startMillis] to [endMillis]; 0 when the end is not after the start.
     */
    fun unitsBetween(startMillis: Long, endMillis: Long): Int {
        if (endMillis <= startMillis) return 0
        return TimeUnit.MILLISECONDS.toDays(endMillis - startMillis).toInt()
    }
}
