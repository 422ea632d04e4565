package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Defines elements in [CoroutineContext] that are installed into thread context
 * every time the coroutine with this element in the context is resumed on a thread.
 */
public interface ThreadContextElement<S : Any?> : CoroutineContext.Element {
    /**
     * Updates the thread context for the coroutine with the given [context]
     * and returns the previous state, which is later passed to [restoreThreadContext].
     *
     * @param context the coroutine context.
     * @return the previous state of the thread context.
     */
    public fun updateThreadContext(context: CoroutineContext): S

    /**
     * Restores the thread context to the state that was returned by the
     * corresponding [updateThreadContext] call.
     *
     * @param context the coroutine context.
     * @param oldState the value returned by the corresponding [updateThreadContext] call.
     */
    public fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
