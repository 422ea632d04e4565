package app.conversation.state

import app.broadcast2.Broadcast
import app.conversation.ConversationInfoEvent
import app.robot.RobotInfoCache
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object CurrentConversation {

    private val state = MutableStateFlow(ConversationInfoEvent())

    /**
     * True when no official account is attached.
     */
    fun isOfficialAccountActive(): Boolean {
        return getState().officialAccount?.let {
            it.isEnabled && it.type != 2
        } ?: true
    }

    fun getChannelId(): String? = getState().channelId

    /**
     * Same format as getMessageKey and the key stored by setConversation, so keys compare equal.
     * There is no separator between target and channel: PRIVATE, "u1", "" gives "PRIVATE_u1". With
     * nothing set it gives "null_nullnull".
     */
    fun getConversationKey(): String = "${getType()}_${getTargetId()}${getChannelId()}"

    fun getTitle(): String? = getState().conversationTitle

    fun getType(): Conversation.ConversationType? = getState().conversationType

    fun getState(): ConversationInfoEvent = state.value

    fun getMessageKey(message: Message): String = "${message.conversationType}_${message.targetId}${message.channelId}"

    fun getStateFlow(): StateFlow<ConversationInfoEvent> = publicState

    /**
     * Before any conversation is set, the stored type is null, so this never matches.
     */
    fun isCurrentConversation(
        type: Conversation.ConversationType,
        targetId: String,
        channelId: String
    ) = type == getType()
            && targetId == getTargetId()
            && channelId == getChannelId()

    fun isCurrentMessage(message: Message) =
        message.conversationType == getType() &&
                message.targetId == getTargetId() &&
                message.channelId == getChannelId()

    /**
     * Muted only when the target is a robot.
     */
    fun isMuted(): Boolean {
        val targetId = getTargetId()
        return RobotInfoCache.getInstance().isRobotId(targetId)
    }

    fun getTargetId(): String? = getState().targetId

    fun reset() {
        state.update { ConversationInfoEvent() }
    }

    /**
     * The timestamp makes every call emit, even for the same conversation, because the flow drops
     * equal values.
     */
    fun setConversation(
        targetId: String,
        channelId: String,
        conversationType: Conversation.ConversationType,
        officialAccount: Broadcast? = null,
        conversationTitle: String? = null
    ) {
        state.update {
            // Title and official account are never both replaced. A null title becomes an empty
            // string.
            if (officialAccount == null) {
                // Keeps the previous official account
                it.copy(
                    targetId = targetId,
                    channelId = channelId,
                    conversationType = conversationType,
                    conversationTitle = conversationTitle ?: "",
                    conversationKey = "${conversationType}_$targetId$channelId",
                    changeConversationTime = System.currentTimeMillis()
                )
            } else {
                // Keeps the previous title
                it.copy(
                    targetId = targetId,
                    channelId = channelId,
                    conversationType = conversationType,
                    conversationKey = "${conversationType}_$targetId$channelId",
                    changeConversationTime = System.currentTimeMillis(),
                    officialAccount = officialAccount
                )
            }
        }
    }


    private val publicState: StateFlow<ConversationInfoEvent> = state.asStateFlow()
}
