package events

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The conversation's search mode changes: (true, the search bottom bar) when search starts,
 * (false, null) when it ends. No replay: only collectors already running see an event.
 */
object ValuePairEvents {
    private val flow = MutableSharedFlow<ValuePair<Boolean, View?>>()

    fun getFlow(): MutableSharedFlow<ValuePair<Boolean, View?>> = flow
}
