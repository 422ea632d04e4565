/*
 * Exposes one process-wide private chat manager that forwards listener and request calls to a
 * per-user PrivateChatManagerImpl. When the object is created, it registers with AlriTix as a sync
 * listener, so user switches arrive through onUserChanged. Each switch destroys the current
 * delegate and installs a fresh one under the object's lock.
 */
package com.qualatec.multiplatform.privatechat.impl

import com.qualatec.multiplatform.modules.privatechat.bean.KickOutMsgDelayReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import com.qualatec.multiplatform.support.future.ObservableFuture
import logging.Logger2
import app.privatechat.PrivateChatManager
import app.privatechat.PrivateChatStatusListener
import status.sdk.AlriTix
import im.session.UserChangeListener

internal object PrivateChatFacade : PrivateChatManager,
    Logger2,
    UserChangeListener {

    /**
     * The first instance is not started here; only replacements made in onUserChanged get started.
     */
    private var delegate: PrivateChatManagerImpl = PrivateChatManagerImpl()

    init {
        // 设置监听
        AlriTix.addSyncListener(this)
    }

    override fun addListener(tag: String, listener: PrivateChatStatusListener) {
        delegate.addListener(tag, listener)
    }

    override fun removeListener(tag: String) {
        delegate.removeListener(tag)
    }

    override fun sendKickOutMsgDelay(req: KickOutMsgDelayReq): ObservableFuture<Boolean> {
        return delegate.sendKickOutMsgDelay(req)
    }

    override fun requestPrivateChat(req: PrivateChatReq): ObservableFuture<PrivateChatStatus> {
        return delegate.requestPrivateChat(req)
    }

    override fun onUserChanged(userId: String, imToken: String) {
        // Replace the per-user manager whenever the signed-in user changes
        synchronized(this@PrivateChatFacade) {
            // The outgoing manager is destroyed before it is dropped, so its state does not carry
            // over to the next user.
            delegate.destroy()
            delegate = PrivateChatManagerImpl()

            // An empty userId, as on sign-out, leaves the new delegate created but not started.
            if (userId.isNotEmpty() && !delegate.isStarted) {
                delegate.start()
            }
        }
    }
}
