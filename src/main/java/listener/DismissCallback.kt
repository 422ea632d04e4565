package listener

/** Told when a dialog has been dismissed. */
interface DismissCallback {
    fun onDismiss()
}
