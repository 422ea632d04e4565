/*
 * Queued answer request; isAccept picks accept-and-join over a plain join.
 */
package app.call.state

import app.callback2.ConnectionListener

data class AcceptCallAction(
    val callId: String,
    val callback: ConnectionListener,
    val isAccept: Boolean
)
