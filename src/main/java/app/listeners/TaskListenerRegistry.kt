/*
 * Process-wide registry of task and selection listeners keyed by integer, through which callers
 * forward start, pause, finish, count and mode calls. Both maps are plain HashMaps created lazily
 * on first use. Forwarding calls do nothing when no listener is registered under the key.
 */
package app.listeners

object TaskListenerRegistry {
    val taskListeners by lazy {
        HashMap<Int, TaskStateListener>()
    }
    val selectionListeners by lazy {
        HashMap<Int, SelectionListener>()
    }



    fun getSelectionCount(key:Int):Int{
        // An absent selection listener counts as one.
        return selectionListeners[key]?.getCount() ?: 1
    }
    fun startTask(key: Int) {
        taskListeners[key]?.onTaskStart()
    }

    fun finishTask(key: Int) {
        taskListeners[key]?.onFinish()
    }

    fun setMultiMode(key: Int, isMulti: Boolean) {
        selectionListeners[key]?.setMultiMode(isMulti)
    }

    fun setCount(key: Int, count: Int) {
        selectionListeners[key]?.setCount(count)
    }

    /**
     * Null means no task listener is registered under the key, which is distinct from false.
     */
    fun isRunning(key: Int): Boolean? {
        return taskListeners[key]?.isRunning()
    }

    fun pauseTask(key: Int) {
        taskListeners[key]?.onPause2()
    }

    fun removeTaskListener(key: Int) {
        taskListeners.remove(key)
    }

    fun removeSelectionListener(key: Int) {
        selectionListeners.remove(key)
    }

    fun addTaskListener(key: Int, listener: TaskStateListener) {
        taskListeners[key] = listener
    }

    fun addSelectionListener(key: Int, listener: SelectionListener) {
        selectionListeners[key] = listener
    }
}
