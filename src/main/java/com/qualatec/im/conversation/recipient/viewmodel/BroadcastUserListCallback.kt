/*
 * Bridges a contact lookup callback into a producer channel: success sends one list and then
 * closes it, and an error closes it without sending.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.model.User
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * 封装广播接收者用户信息的回调对象。
 * @property channel 回调使用的 ProducerScope 通道
 */
class BroadcastUserListCallback(
    private val channel: ProducerScope<List<User>>
) : IContactDataCallBack<List<User>> {

    /**
     * 异步成功回调，将用户列表发送到通道并关闭。
     * @param userList 用户列表，若为空则发送空列表
     * @param dataFrom 数据来源
     */
    override fun onSuccess(userList: List<User>?, dataFrom: IContactDataCallBack.DataFrom) {
        channel.launch {
            // A null result is sent as an empty list, so a successful lookup always delivers
            // exactly one value.
            channel.send(userList ?: emptyList())
            channel.close()
        }
    }

    /**
     * 异常回调，直接关闭通道。
     */
    override fun onError() {
        channel.close()
    }
}
