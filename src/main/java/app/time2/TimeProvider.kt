/*
 * currentTime reads milliseconds from SystemUtils, and millisToString renders a count as plain
 * digits, so 1500 becomes "1500".
 */
package app.time2

import app.analytics2.SystemUtils

class TimeProvider {
    companion object TimeUtil {

        fun currentTime(): Long {
            return SystemUtils.getCurrentTimeMillis()
        }

        fun millisToString(millis: Long): String {
            return "" + millis;
        }
    }
}
