/*
 * Single-method callback that receives a Broadcast.
 */
package app.broadcast2

interface BroadcastListener {
    fun onBroadcast(broadcast: Broadcast)
}
