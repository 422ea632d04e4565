/*
 * Builds a BroadcastMessageInfoEntity from a message whose extra JSON carries a broadcast message
 * uid, and returns null for any message without one. The entity takes the uid, the message's
 * targetId, channel id, uId and sent time.
 */
package com.qualatec.imkit.manager.broadcast

import android.text.TextUtils
import com.qualatec.im.db.dbentity.BroadcastMessageInfoEntity
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.model.Message

class BroadcastMessageUtils {

    companion object {
        /**
         * 将广播消息转换成 BroadcastMessageInfoEntity 对象。
         * @param privateMessage 消息体
         * @return BroadcastMessageInfoEntity，消息不带广播消息 uid 时返回 null
         */
        fun toBroadcastInfo(privateMessage: Message): BroadcastMessageInfoEntity? {
            val extra = MessageExtraUtils.deserializeExtraModel(privateMessage.content.extra)

            if (TextUtils.isEmpty(extra.broadcastMessageUid)) {
                return null
            }

            val contentBidType = extra.broadcastMessageUid
            // The message's targetId, not a sender field, fills the entity's sender user id.
            val senderUserId = privateMessage.targetId
            val channelId = privateMessage.channelId
            val messageUId = privateMessage.uId
            val sentTime = privateMessage.sentTime

            // The broadcast uid goes into the contentBidType slot. Every entity built here gets
            // the leading empty string and the three trailing zeros.
            return BroadcastMessageInfoEntity("", contentBidType, senderUserId, channelId, messageUId, sentTime, 0, 0, 0)
        }
    }
}
