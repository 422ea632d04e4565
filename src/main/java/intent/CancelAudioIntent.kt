/*
 * Action carrying one playMusic flag, with data-class equality and copy.
 */
package intent

data class CancelAudioIntent(val playMusic: Boolean) : ExtensionAction
