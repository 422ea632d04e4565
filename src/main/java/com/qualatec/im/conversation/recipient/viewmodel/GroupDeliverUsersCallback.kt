/*
 * Adapts the group voice reader callback to a producer channel, sending the delivered user list at
 * most once and then closing the channel on success or error.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import app.voiceplayer.VoiceListenedStatusManager
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.GroupMessageDeliverUser
import io.rong.imlib.model.Message
import io.rong.imlib.GroupDeliverCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * 封装群组已投递的用户回调对象。
 * @property channel 回调使用的 ProducerScope 通道
 * @property targetMessage 目标消息
 */
class GroupDeliverUsersCallback(
    private val channel: ProducerScope<List<GroupMessageDeliverUser>>,
    private val targetMessage: Message
) : GroupDeliverCallback {

    /**
     * 异步成功回调，将用户列表发送到通道并关闭。
     * @param totalCount 总数
     * @param messageDeliverUsers 已投递用户列表
     */
    override fun onDeliverUsers(totalCount: Int, messageDeliverUsers: MutableList<GroupMessageDeliverUser>?) {
        channel.launch {
            // With 4 delivered users and totalCount 5, 4 + 1 equals 5 and the message is marked
            // listened; a null list counts as 0.
            if ((messageDeliverUsers?.size ?: 0) + 1 == totalCount) {
                VoiceListenedStatusManager.markListened(targetMessage)
            }
            // A null list sends nothing, so the collector sees only completion.
            messageDeliverUsers?.let {
                channel.send(it)
            }
            channel.close()
        }
    }

    /**
     * 异常回调，关闭通道。
     * @param coreErrorCode 错误码
     */
    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
        channel.close()
    }
}
