package com.qualatec.im.conversation.svga.repository

import chatstate.CallManager
import com.qualatec.restructure.mention.repository.mention.MentionRangeTracker
import dl.GroupMemberStore

/**
 * 채팅 중인 데이터 정보 관리 Repository...
 * 중복되는 정보는 Repository하나의 소스를 통해 관리한다
 */
interface ChatStateRepository {
    fun getSessionRepository(): GroupMemberStore
    fun getMentionRepository(): MentionRangeTracker
    fun setChat(groupId: String,channelId:String, isGroupConversation: Boolean)
    fun getChatState(): CallManager
    fun reset()
}
