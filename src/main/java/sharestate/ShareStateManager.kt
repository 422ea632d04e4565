package sharestate

/**
 * Whether a phone call is going on during the meeting (MeetingTelephonyReceiver sets it from the
 * phone state); the views sharing the screen are told when it changes.
 */
object ShareStateManager {

    /** Told when a phone call starts or ends. */
    interface ShareStateListener {
        fun onCallStateChanged(isOnCall: Boolean)
    }

    private val listeners = LinkedHashSet<ShareStateListener>()

    var isOnCall: Boolean = false
        private set

    fun setCallState(onCall: Boolean) {
        if (onCall == isOnCall) return
        isOnCall = onCall
        listeners.toList().forEach { it.onCallStateChanged(onCall) }
    }

    fun addListener(listener: ShareStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ShareStateListener) {
        listeners.remove(listener)
    }
}
