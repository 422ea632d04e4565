/*
 * Reads the broadcast receiver list from the message's extra field and produces the matching User
 * list once, using the callback that sends it and closes the channel.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import clientholder.ServiceRegistry
import com.qualatec.im.db.model.User
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.model.Message
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 拉取广播消息接收者的用户信息列表。
 * @param targetMessage 目标消息
 */
suspend fun ProducerScope<List<User>>.broadcastReceiversFlow(targetMessage: Message) {
    val extra = targetMessage.content.extra
    val extraModel = MessageExtraUtils.deserializeExtraModel(extra)
    val broadcastList = extraModel.receiverListOfBroadcast
    // When userInfoManager is null no request is made, so only cancellation ends the awaitClose
    // below.
    ServiceRegistry.userInfoManager?.getUserInfoList(broadcastList,
        BroadcastUserListCallback(this)
    )
    awaitClose {
    }
}
