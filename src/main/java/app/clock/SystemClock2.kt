/*
 * Wraps System.nanoTime, a monotonic reading suited to measuring elapsed time.
 */
package app.clock

object SystemClock2 {

    fun nanoTime() = System.nanoTime()
}
