/*
 * Implements the disappearing-data contract on top of the private-chat client from
 * PrivateChatProvider. Listeners are wrapped so that each private-chat status change is reported
 * as onDisappearingChanged. Set and get build request objects from the conversation fields and map
 * the asynchronous result to an Int.
 */
package com.qualatec.im.disappearingmessage.repository.datasource

import ad.ActivityTopAreaListener
import app.di2.PrivateChatProvider
import app.privatechat.PrivateChatStatusListener
import com.qualatec.multiplatform.modules.privatechat.bean.KickOutMsgDelayReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation.ConversationType

class RemoteDisappearingDataSource : DisappearingDataSource {
    val client = PrivateChatProvider.getPrivateChat()

    init {
        // Construction also registers the client as the media manager with ImManagerProvider.
        ImManagerProvider.setMediaManager(client)
    }

    override fun removeListener(tag: String) {
        // Removal uses the same tag passed to addListener.
        client.removeListener(tag)
    }

    override fun addListener(tag: String, listener: ActivityTopAreaListener) {
        client.addListener(tag, object : PrivateChatStatusListener(){
            override fun onStatusChanged(item: PrivateChatStatus) {
                // The numeric conversation type is turned into a ConversationType, and the delay
                // is narrowed to Int.
                listener.onDisappearingChanged(item.channelId, item.combineTargetId, ConversationType.setValue(item.conversationType.toInt()), item.userId1, item.userId2, item.kickOutMessageDelay.toInt())
            }
        })
    }

    override fun setDisappearingSeconds(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        disappearingSeconds: Int,
        callback: (Int) -> Unit
    ) {
        val req = KickOutMsgDelayReq(channelId, conversationType.value.toLong(), selfUserId, targetId, disappearingSeconds.toLong())
        client.sendKickOutMsgDelay(req).addCallback {
            // A true result maps to 0; false or a null value maps to -1.
            callback(if (it.getValue() == true) 0 else -1)
        }
    }

    override fun getKickOutMessageDelay(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        callback: (Int) -> Unit
    ) {
        val req = PrivateChatReq(channelId, conversationType.value.toLong(), selfUserId, targetId)
        client.requestPrivateChat(req).addCallback {
            // A null response or a null delay both become 0.
            callback(it.getValue()?.kickOutMessageDelay?.toInt() ?: 0)
        }
    }
}
