package app.listeners

/**
 * Task lifecycle callbacks, looked up by integer key in TaskListenerRegistry.
 */
interface TaskStateListener {
    fun onStart()
    fun onPause2()
    val isRunning: Boolean
    fun onFinish()
}
