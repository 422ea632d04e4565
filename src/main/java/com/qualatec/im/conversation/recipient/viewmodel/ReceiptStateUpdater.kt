/*
 * Rebuilds the played, read and delivered receipt lists for one group message and publishes them
 * as the multi-member UI state. update fetches the group's members and asks RecipientViewModel to
 * build the played list first, because the read and delivered builders take it as input. It then
 * derives the remaining counts by subtraction, marks each list's final entry with isLast, and
 * replaces multiUIState in model.uiStateFlow.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.conversation.mention.MentionManager

import io.rong.imlib.model.GroupMessageDeliverUser
import io.rong.imlib.model.GroupMessageReader
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage

import kotlinx.coroutines.flow.update

/**
 * 回执状态更新工具类
 * 负责更新所有回执列表的 isLast 标记并刷新界面状态
 */
class ReceiptStateUpdater(
    private val targetMessage: Message,
    private val model: RecipientViewModel
) {
    /**
     * Runs the whole refresh from the raw receipt lists; the published state clears isLoading and
     * keeps singleUIState unchanged.
     */
    suspend fun update(
        playedInfoList: List<GroupMessageDeliverUser>,
        readInfoList: List<GroupMessageReader>,
        deliveredInfoList: List<DeliveredInfo>
    ) {
        // 首先需要获取正确的组成员列表，不依赖于当前已加载的数据
        val targetId = targetMessage.targetId
        val members = MentionManager.getGroupMembers(targetId)

        // 计算已播放列表
        val playedList = model.buildPlayedList(playedInfoList, members, readInfoList, deliveredInfoList)

        // 计算已读列表
        val readList = model.buildReadList(playedList, readInfoList, members, deliveredInfoList)

        // 计算已送达列表
        val deliveredList = model.buildDeliveredList(deliveredInfoList, readInfoList, playedList)

        // 计算剩余数量
        val playedRemaining = members.size - playedList.size
        // Example: 10 members with 3 played, 4 read and 2 delivered give playedRemaining 7,
        // readRemaining 3 and deliveredRemaining 1.
        val readRemaining = members.size - playedList.size - readList.size
        val deliveredRemaining = members.size - playedList.size - deliveredList.size - readList.size

        // 更新每个列表的 isLast 标记
        if (playedList.isNotEmpty()) {
            // Every flag is cleared first, so only the final entry can be marked, and only when no
            // members remain for this section.
            playedList.forEach { it.isLast = false }
            playedList.last().let {
                model.refreshReceipts()
                it.isLast = playedRemaining <= 0
            }
        }
        
        if (readList.isNotEmpty()) {
            readList.forEach { it.isLast = false }
            readList.last().let {
                model.refreshReceipts()
                it.isLast = readRemaining <= 0
            }
        }
        
        if (deliveredList.isNotEmpty()) {
            deliveredList.forEach { it.isLast = false }
            deliveredList.last().let {
                model.refreshReceipts()
                it.isLast = deliveredRemaining <= 0
            }
        }
        model.refreshReceipts()
        // 更新UI状态，确保更新deliveredList
        model.uiStateFlow.update { currentState ->
            currentState.copy(
                multiUIState = MultiUIState(
                    showPlayedTitle = targetMessage.content is HQVoiceMessage,
                    playedList = playedList,
                    readList = readList,
                    deliveredList = deliveredList,
                    playedRemaining = playedRemaining,
                    readRemaining = readRemaining,
                    deliveredRemaining = deliveredRemaining
                ),
                singleUIState = currentState.singleUIState,
                isLoading = false
            )
        }
    }
}
