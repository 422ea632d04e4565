/*
 * Callback that receives a Broadcast object, as used by BroadcastService.subscribe.
 */
package broadcast2

interface BroadcastListener {

    fun onBroadcast(broadcast: Broadcast)

}
