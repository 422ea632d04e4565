/*
 * Keeps a process-wide set of listeners and calls each one with the new screen-on state.
 */
package meeting.screen

object ScreenStateNotifier {
    /**
     * A set, so adding the same listener twice still notifies it only once per dispatch.
     */
    private val listeners = mutableSetOf<ScreenStateListener>()

    fun dispatchScreenState(isScreenOn: Boolean) {
        listeners.forEach {
            it.onScreenStateChanged(isScreenOn)
        }
    }

    fun addListener(listener: ScreenStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ScreenStateListener) {
        listeners.remove(listener)
    }

    interface ScreenStateListener {
        fun onScreenStateChanged(isScreenOn: Boolean)
    }
}
