/*
 * Dispatches typed events to handlers kept per EventDefinition in lock-free linked lists, held in
 * an AtomicMapHolder. raise walks the list for one event and calls each HandlerNode's handler with
 * the value. dispose on a HandlerNode unlinks it, so later raises skip it.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.events

import concurrent.AtomicMapHolder
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class EventBus {
    private val listeners =
        AtomicMapHolder<EventDefinition<*>, LockFreeLinkedListHead>()

    fun <T> raise(
        event: EventDefinition<T>,
        value: T,
    ) {
        // Every handler runs; the first failure is rethrown with later ones suppressed
        var exception: Throwable? = null
        // If no list exists for the event, nothing runs. Entries that are not a HandlerNode are
        // skipped.
        listeners.get(event)?.forEach {
            if (it !is HandlerNode) return@forEach
            try {
                (it.handler as (T) -> Unit)(value)
            } catch (cause: Throwable) {
                exception?.addSuppressed(cause) ?: run { exception = cause }
            }
        }
        exception?.let { throw it }
    }

    class HandlerNode : LockFreeLinkedListNode(), DisposableHandle {
        var handler: Function1<*, Unit>? = null

        /**
         * Unlinking the node from its list is all that is needed to stop further deliveries to its
         * handler.
         */
        override fun dispose() {
            remove()
        }
    }
}
