/*
 * Contract for task lifecycle callbacks (start, pause and finish) plus a running-state query.
 */
package app.listeners

interface TaskStateListener {
    fun onTaskStart()
    fun onPause2()
    fun isRunning(): Boolean
    fun onFinish()
}
