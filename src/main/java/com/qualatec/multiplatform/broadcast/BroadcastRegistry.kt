/*
 * Keeps a per-instance set of tracked broadcasts and forwards their changes to listeners keyed by
 * tag. fetchBroadcast puts an id into broadcastMap, and resultHandler attaches callback once the
 * future resolves. onUsersAdded and onUsersRemoved attach or detach callback only for ids already
 * in the map. callback passes onBroadcastChanged to every listener in tagListeners and ignores the
 * other events. The instance registers at the manager under its hash code, and destroy detaches
 * callback from every held broadcast before emptying both maps.
 */
package com.qualatec.multiplatform.broadcast

import broadcast2.Broadcast
import broadcast2.BroadcastEventListener
import broadcast2.BroadcastListener
import broadcast2.BroadcastRepository
import broadcast2.BroadcastService
import broadcast2.BroadcastUsersListener
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastUser
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture
import app.koin2.KoinOwner

class BroadcastRegistry(private val manager: BroadcastRepository) : BroadcastService,
    BroadcastUsersListener, KoinOwner {
    /**
     * Keys are broadcast ids, and a null value means the id is tracked but no broadcast object has
     * arrived yet; the presence of the key alone decides whether later events are accepted.
     */
    private val broadcastMap = mutableMapOf<String, Broadcast?>()
    private val tagListeners = mutableMapOf<String, BroadcastListener>()

    // Attaches the callback once a fetched broadcast resolves, if it is still tracked.
    private val resultHandler: (FutureResult<Broadcast>) -> Unit = { result ->
        if (result.state == 1) {
            broadcastMap.let {
                result.getValue()?.let { room ->
                    if (it.containsKey(room.getId())) {
                        it[room.getId()] = room
                        room.addListener(callback)
                    }
                }
            }
        }
    }

    override fun removeBroadcast(broadcastId: String) {
        broadcastMap.remove(broadcastId)?.removeListener(callback)
    }

    override fun fetchBroadcast(broadcastId: String, future: ObservableFuture<Broadcast>) {
        // Stores whatever the future holds right now, possibly null, so the id counts as tracked
        // before the future resolves.
        broadcastMap[broadcastId] = future.getValue()
        future.addCallback(resultHandler)
    }

    override fun subscribe(tag: String, listener: BroadcastListener) {
        // A repeated tag replaces the listener registered under it earlier.
        tagListeners[tag] = listener
        // Replays each broadcast already held to the new listener, skipping ids still waiting on
        // their future.
        broadcastMap.values.filterNotNull().forEach { listener.onBroadcast(it) }
        if (tagListeners.isNotEmpty()) {
            // The instance's hash code serves as its tag at the manager.
            manager.subscribeUsers(hashCode().toString(), this)
        }
    }

    /**
     * Drops the listener registered under this tag; the manager subscription goes with the last one.
     */
    override fun unsubscribe(broadcastId: String) {
        tagListeners.remove(broadcastId)
        if (tagListeners.isEmpty()) {
            manager.unsubscribe(hashCode().toString())
        }
    }

    override fun destroy() {
        // Listeners must come off before the clear, since afterwards the registry holds no
        // reference to those broadcasts.
        broadcastMap.values.filterNotNull().forEach { it.removeListener(callback) }
        broadcastMap.clear()
        tagListeners.clear()
        manager.unsubscribe(hashCode().toString())
    }

    override fun onUsersAdded(broadcast: List<Broadcast>) {
        broadcast.filter { broadcastMap.containsKey(it.getId()) }.forEach { room ->
            room.addListener(callback)
        }
    }

    override fun onUsersRemoved(broadcast: List<Broadcast>) {
        broadcast.filter { broadcastMap.containsKey(it.getId()) }.forEach { room ->
            room.removeListener(callback)
        }
    }

    private val callback: BroadcastEventListener = object : BroadcastEventListener {
        override fun onUsersAdded(addUserList: MutableList<BroadcastUser>) {
        }

        override fun onUsersRemoved(removeUserList: MutableList<BroadcastUser>) {
        }

        override fun onInfoChanged(info: BroadcastInfo) {
        }

        override fun onBroadcastChanged(broadcast: Broadcast) {
            tagListeners.values.forEach {
                it.onBroadcast(broadcast)
            }
        }
    }
}
