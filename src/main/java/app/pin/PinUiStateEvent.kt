/*
 * Bundles a dialog's visibility, its kind and its target message into one event.
 */
package app.pin

import com.qualatec.imkit.model.UiMessage

data class PinUiStateEvent(
    val showDialog: Boolean = false,
    val dialogType: PinDialogType = PinDialogType.NoDialog,
    val selectedMessage: UiMessage? = null
)
