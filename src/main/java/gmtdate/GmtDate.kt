/*
 * Holds one instant broken into calendar fields, along with its timestamp. Ordering uses only the
 * timestamp, while equality and hashing require every field to match.
 */
package gmtdate

class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: DayOfWeek,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int, // e.g., 1970
    val timestamp: Long, // Unix timestamp
) : Comparable<GmtDate> {

    /**
     * Two dates with equal timestamps compare as 0 even if other fields differ, and in that case
     * equals still returns false.
     */
    override fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmtDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, using the usual multiplier of 31, so equal
     * dates get equal hashes.
     */
    override fun hashCode(): Int {
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * The printed prefix is GMTDate rather than the class name.
     */
    override fun toString(): String {
        return "GMTDate(" +
                "seconds=$seconds, " +
                "minutes=$minutes, " +
                "hours=$hours, " +
                "dayOfWeek=$dayOfWeek, " +
                "dayOfMonth=$dayOfMonth, " +
                "dayOfYear=$dayOfYear, " +
                "month=$month, " +
                "year=$year, " +
                "timestamp=$timestamp" +
                ")"
    }

    /**
     * EPOCH is built once, through fromTimestamp(0L), when the companion object is first used.
     */
    companion object {
        /**
         * 1970-01-01.
         */
        val EPOCH: GmtDate = fromTimestamp(0L)
    }

}
