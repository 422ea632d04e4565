/*
 * Keeps one current STATUS in a StateFlow, seeded through createInitialState for cacheKey.
 * updateState notifies listeners, keyed by tag, only when the new value is unequal to the old one.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

abstract class ObservableStateHolder<STATUS : StoreStatus>(

    val cacheKey: String,

    ) {

    /**
     * createInitialState runs inside this base constructor, before the subclass's own properties
     * are initialized.
     */
    val stateFlow: MutableStateFlow<STATUS> = MutableStateFlow(createInitialState(cacheKey))

    val listeners = hashMapOf<String, StateListener<STATUS>>()

    fun getState(): STATUS {
        return stateFlow.value
    }

    protected abstract fun createInitialState(cacheKey: String): STATUS

    /**
     * Adding a listener with an existing tag replaces the earlier one.
     */
    fun addListener(tag: String, listener: StateListener<STATUS>) {
        synchronized(this) {
            listeners[tag] = listener
        }
    }

    fun updateState(status: STATUS) {
        val oldStatus = stateFlow.value
        // The comparison uses equals, so an equal but distinct object is stored without notifying
        // anyone.
        val changed = oldStatus != status
        stateFlow.update { status }
        synchronized(this) {
            if (changed) {
                for (listener in listeners.values) {
                    listener.onStateChanged(stateFlow.value)
                }
            }
        }
    }

}
