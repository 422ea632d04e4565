/*
 * A callback that receives the conversation type, target id and channel id of a conversation whose
 * reactions changed.
 */
package com.qualatec.imkit.manager

import io.rong.imlib.model.Conversation

/**
 * 会话中 reaction 更新的监听
 */
interface ReactionUpdateListener {
    fun onUpdateReaction (type: Conversation.ConversationType, targetId: String, channelId: String)
}
