/*
 * Defines the contract each message action implements: a per-message availability check, icon and
 * title resources, an action returning a Flow of MessageState, and a sort weight.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import app.state3.MessageState
import com.qualatec.imkit.model.UiMessage
import kotlinx.coroutines.flow.Flow

/**
 * 消息 widget 统一接口：是否可用、图标、标题、执行动作与排序权重。
 */
interface MessageWidget {
    /**
     * Suspending, so implementations may switch dispatcher as PrivateReplyWidget does; it receives
     * one UiMessage, which may be a MessageCluster.
     */
    suspend fun isAvailable(uiMessage: UiMessage): Boolean
    fun getIconRes(): Int
    fun getTitleRes(): Int

    /**
     * 执行动作，返回表示执行状态的 Flow<MessageState>。
     */
    fun execute(selectedMessages: List<UiMessage>): Flow<MessageState>

    /**
     * 排序权重。
     */
    fun priority(): Int
}
