package app.status.callback

/**
 * Told whether a switch the user was asked to turn on (such as the overlay permission) is on
 * once the request has come back.
 */
fun interface ConnectionStateListener {
    fun onOpenStateChanged(isOpen: Boolean)
}
