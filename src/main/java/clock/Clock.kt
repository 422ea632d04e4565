package clock

/**
 * Wall-clock time for the status records (createtime, lastOpInfo): milliseconds since the epoch.
 */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
