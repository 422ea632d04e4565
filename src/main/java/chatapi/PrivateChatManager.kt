package chatapi

/**
 * The private chat manager as its owner drives it: the public calls plus the start/stop life cycle
 * that the facade runs per signed-in user.
 */
interface PrivateChatManager : app.privatechat.PrivateChatManager {
    /** True once start has scheduled observation, false again after cancelScope. */
    val isStarted: Boolean

    /** Starts observing the user's private chat statuses; does nothing while already started. */
    fun start()

    /** Stops observation only; start may be called again. */
    fun cancelScope()

    /** Final teardown: cancels all work and clears what is held. */
    fun destroy()
}
