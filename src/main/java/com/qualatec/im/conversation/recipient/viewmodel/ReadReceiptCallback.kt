package com.qualatec.im.conversation.recipient.viewmodel

import bus.LiveDataBus
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.ReadReceiptV2Manager
import io.rong.imlib.model.GroupMessageReader
import io.rong.imlib.model.Message
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * 封装群组已读用户数据回调（已读回执）。
 * @property channel 回调使用的 ProducerScope 通道
 * @property message 当前消息
 */
class ReadReceiptCallback(
    private val channel: ProducerScope<List<GroupMessageReader>>,
    private val message: Message
) : ReadReceiptV2Manager.GetReaderListListener {

    /**
     * 异步成功回调，将已读用户列表发送到通道并关闭。
     * @param totalCount 总数
     * @param users 已读用户列表
     */
    override fun onSuccess(totalCount: Int, users: MutableList<GroupMessageReader>?) {
        channel.launch {
            // 发布已读回执更新事件
            LiveDataBus.get().with("read_receipt_update").post(message)
            // 列表非空时发送
            users?.let { channel.send(it) }
            channel.close()
        }
    }

    /**
     * 异常回调，关闭通道。
     * @param coreErrorCode 错误码
     */
    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
        // Closes without publishing the update event or emitting a list.
        channel.close()
    }
}
