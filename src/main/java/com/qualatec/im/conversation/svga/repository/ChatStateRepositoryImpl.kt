/*
 * Holds one process-wide chat state: the current CallManager, a group member store and a mention
 * range tracker, which every caller shares. setChat replaces the CallManager for a new
 * conversation, and reset swaps in a default one before clearing members and mention blocks.
 */
package com.qualatec.im.conversation.svga.repository

import chatstate.CallManager
import com.qualatec.restructure.mention.repository.mention.MentionRangeTracker
import com.qualatec.restructure.mention.repository.mention.MentionRangeTrackerImpl
import dl.GroupMemberStore
import dl.GroupMemberStoreImpl

object ChatStateRepositoryImpl :ChatStateRepository{

    private var chatState:CallManager = CallManager()
    private var sessionRepository:GroupMemberStore = GroupMemberStoreImpl()
    private var mentionRepository: MentionRangeTracker = MentionRangeTrackerImpl()
    override fun getSessionRepository(): GroupMemberStore{
        return sessionRepository
    }
    override fun getMentionRepository(): MentionRangeTracker{
        return mentionRepository
    }
    override fun setChat(groupId: String,channelId: String,isGroupConversation: Boolean){
        chatState = CallManager(groupId,channelId,isGroupConversation)
    }
    override fun getChatState(): CallManager {
        return chatState
    }
    /**
     * The two stores are cleared rather than recreated, so references already handed out by the
     * getters stay the same objects.
     */
    override fun reset(){
        chatState = CallManager()
        sessionRepository.clearGroupMembers(chatState.groupId)
        mentionRepository.clearBlocks()
    }
}
