package state

/**
 * The connection state of the call being set up. CallListener puts it back to 0 (not connected)
 * when a new incoming call becomes the current call, and reads isConnected() to decide whether
 * another incoming call waits as the pending call or replaces the current one.
 */
class CallStateHolder private constructor() {

    @Volatile
    private var state: Int = 0

    fun setState(state: Int) {
        this.state = state
    }

    /**
     * Any state other than 0 counts as connected.
     */
    fun isConnected(): Boolean = state != 0

    companion object {
        val instance: CallStateHolder = CallStateHolder()
    }
}
