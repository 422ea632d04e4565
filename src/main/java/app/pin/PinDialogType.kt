/*
 * Lists which pin dialog, if any, the UI should show.
 */
package app.pin

sealed class PinDialogType {
    object NoDialog : PinDialogType()
    object PinDialog : PinDialogType()
    object UnpinDialog : PinDialogType()
}
