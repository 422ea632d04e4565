/*
 * Entry point for broadcast data. List, fetch, search, delete and state-update requests each
 * return an ObservableFuture, and getBroadcastInfo yields only a BroadcastInfo rather than a
 * Broadcast. User changes arrive by subscribing a BroadcastUsersListener under a tag, and
 * unsubscribe takes that same tag to stop them.
 */
package broadcast2

import app.broadcast.BroadcastCreateItemReq
import app.broadcast.BroadcastItemReq
import app.broadcast.BroadcastUsersReq
import app.broadcast.DestroyBroadcastListReq
import app.broadcast.GetBroadcastListReq
import app.broadcast.SearchByNameReq
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.support.future.ObservableFuture

interface BroadcastRepository {

    fun getBroadcastService(): BroadcastService

    fun listBroadcasts(req: GetBroadcastListReq): ObservableFuture<MutableList<Broadcast>>

    fun getBroadcast(req: BroadcastItemReq): ObservableFuture<Broadcast>

    fun getBroadcastInfo(req: BroadcastCreateItemReq): ObservableFuture<BroadcastInfo>

    fun searchBroadcasts(req: SearchByNameReq): ObservableFuture<MutableList<Broadcast>>

    fun deleteBroadcast(req: BroadcastItemReq): ObservableFuture<Boolean>

    fun subscribeUsers(tag: String, listener: BroadcastUsersListener)

    fun unsubscribe(tag: String)

    fun updateState(req: DestroyBroadcastListReq): ObservableFuture<Boolean>
}
