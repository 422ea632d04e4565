/*
 * Sends pin dialog requests to UI collectors through one shared flow for the whole process. Each
 * method emits a complete PinUiStateEvent.
 */
package app.pin

import com.qualatec.imkit.model.UiMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object PinUiStateHolder {
    /**
     * With the default settings (no replay and no buffer), emit suspends until every current
     * collector has taken the event. Events sent while nothing is collecting are lost, and a new
     * collector sees no earlier state.
     */
    private val _uiState = MutableSharedFlow<PinUiStateEvent>()
    val uiState = _uiState.asSharedFlow()

    suspend fun dismissDialog() {
        _uiState.emit(
            PinUiStateEvent(
                showDialog = false,
                dialogType = PinDialogType.NoDialog,
                selectedMessage = null,
            )
        )
    }

    /**
     * A null message is passed through as it is, so collectors must handle a dialog that has no
     * selected message.
     */
    suspend fun showPinDialog(message: UiMessage?) {
        _uiState.emit(
            PinUiStateEvent(
                showDialog = true,
                dialogType = PinDialogType.PinDialog,
                selectedMessage = message,
            )
        )
    }

    suspend fun showUnpinDialog(message: UiMessage?) {
        _uiState.emit(
            PinUiStateEvent(
                showDialog = true,
                dialogType = PinDialogType.UnpinDialog,
                selectedMessage = message,
            )
        )
    }
}
