package broadcast2

import com.qualatec.multiplatform.support.future.ObservableFuture

interface BroadcastService {
    
    fun unsubscribe(broadcastId: String)

    /** Stops tracking the broadcast, so later fetches no longer attach to it. */
    fun removeBroadcast(broadcastId: String)
    
    /**
     * The result is delivered through the passed future rather than returned.
     */
    fun fetchBroadcast(broadcastId: String, future: ObservableFuture<Broadcast>)
    
    fun subscribe(tag: String, listener: BroadcastListener)

    fun destroy()
}
