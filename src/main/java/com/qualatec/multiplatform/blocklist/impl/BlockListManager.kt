/*
 * Singleton that passes every block-list call to the BlockListManager2 held in repository, and
 * rebuilds that repository when the user changes. The init block registers with AlriTix as a sync
 * listener on first access, which is how onUserChanged gets called: it destroys the old instance,
 * creates a new one, and starts it only for a non-empty user id.
 */
package com.qualatec.multiplatform.blocklist.impl

import blocklist.BlockAddUserReq
import blocklist.BlockGetItemReq
import blocklist.BlockRemoveUserReq
import blocklist.BlockStatusBean
import listener.BlockListListener
import chat.ChatManager
import com.qualatec.multiplatform.support.future.ObservableFuture
import im.session.UserChangeListener
import app.koin2.KoinOwner
import logging.Logger2
import status.sdk.AlriTix

object BlockListManager: ChatManager, KoinOwner, Logger2, UserChangeListener {

    /**
     * A var because onUserChanged replaces it, so each delegating method uses whichever instance
     * is current at call time.
     */
    private var repository = BlockListManager2()

    init {
        AlriTix.addSyncListener(this)
    }

    override fun getAllBlocks(): ObservableFuture<List<BlockStatusBean>> {
        return repository.getAllBlocks()
    }

    override fun addListener(userId: String, tag: String, listener: BlockListListener) {
        repository.addListener(userId, tag, listener)
    }

    override fun removeListener(tag: String) {
        repository.removeListener(tag)
    }

    override fun getBlock(getReq: BlockGetItemReq): ObservableFuture<BlockStatusBean> {
        return repository.getBlock(getReq)
    }

    override fun removeBlock(removeReq: BlockRemoveUserReq): ObservableFuture<Boolean> {
        return repository.removeBlock(removeReq)
    }

    override fun addBlock(addReq: BlockAddUserReq): ObservableFuture<Boolean> {
        return repository.addBlock(addReq)
    }

    override fun onUserChanged(userId: String, imToken: String) {
        // The old repository is destroyed before its replacement is assigned; with an empty userId
        // the replacement exists but start is never called.
        repository.destroy()
        repository = BlockListManager2()
        if (userId.isNotEmpty()) {
            repository.start()
        }
    }
}
