/*
 * Forwards every BroadcastRepository call to the BroadcastManager held in session, so this single
 * object acts as the shared repository. On first access it registers itself with AlriTix as a sync
 * listener, which is how onUserChanged gets called. When the user changes, the old manager is
 * cleared and replaced, and each later call reaches the fresh manager.
 */
package com.qualatec.multiplatform.broadcast

import im.session.UserChangeListener
import broadcast2.Broadcast
import broadcast2.BroadcastRepository
import broadcast2.BroadcastService
import broadcast2.BroadcastUsersListener
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.support.future.ObservableFuture
import app.koin2.KoinOwner
import logging.Logger2
import app.broadcast.BroadcastCreateItemReq
import app.broadcast.BroadcastItemReq
import app.broadcast.DestroyBroadcastListReq
import app.broadcast.GetBroadcastListReq
import app.broadcast.SearchByNameReq
import status.sdk.AlriTix

object BroadcastServiceImpl : BroadcastRepository,
    KoinOwner, UserChangeListener,
    Logger2 {
    /**
     * Replaced on each user change, so no method keeps it in a local; every method reads this
     * field at call time.
     */
    private var session = BroadcastManager()

    init {
        AlriTix.addSyncListener(this)
    }

    override fun unsubscribe(tag: String) {
        session.unsubscribe(tag)
    }

    override fun getBroadcastService(): BroadcastService = session.getBroadcastService()

    override fun subscribeUsers(tag: String, listener: BroadcastUsersListener) {
        session.subscribeUsers(tag, listener)
    }

    override fun updateState(req: DestroyBroadcastListReq): ObservableFuture<Boolean> {
        return session.updateState(req)
    }

    override fun listBroadcasts(req: GetBroadcastListReq): ObservableFuture<MutableList<Broadcast>> {
        return session.listBroadcasts(req)
    }

    override fun getBroadcast(req: BroadcastItemReq): ObservableFuture<Broadcast> {
        return session.getBroadcast(req)
    }

    // A user change discards the current session and starts a fresh one.
    override fun onUserChanged(userId: String, imToken: String) {
        // clearAll runs while the old manager is still reachable; after the reassignment this
        // object holds no reference to it.
        session.clearAll()
        session = BroadcastManager()
    }

    override fun getBroadcastInfo(req: BroadcastCreateItemReq): ObservableFuture<BroadcastInfo> {
        return session.getBroadcastInfo(req)
    }

    override fun searchBroadcasts(req: SearchByNameReq): ObservableFuture<MutableList<Broadcast>> {
        return session.searchBroadcasts(req)
    }

    override fun deleteBroadcast(req: BroadcastItemReq): ObservableFuture<Boolean> {
        return session.deleteBroadcast(req)
    }
}
