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

    /**
     * The object itself, for callers that read it as a field.
     */
    @JvmField
    val instance: CurrentConversation = this

    private val mutableState = MutableStateFlow(ConversationInfoEvent())

    /**
     * True when no official account is attached.
     */
    fun isOfficialAccountActive(): Boolean {
        return state.officialAccount?.let {
            it.isEnabled && it.type != 2
        } ?: true
    }

    val channelId: String get() = state.channelId

    /**
     * Same format as getMessageKey and the key stored by setConversation, so keys compare equal.
     * There is no separator between target and channel: PRIVATE, "u1", "" gives "PRIVATE_u1". With
     * nothing set it gives "NONE_".
     */
    val conversationKey: String get() = "${type}_${targetId}${channelId}"

    val title: String get() = state.conversationTitle

    val type: Conversation.ConversationType get() = state.conversationType

    val state: ConversationInfoEvent get() = mutableState.value

    fun getMessageKey(message: Message): String = "${message.conversationType}_${message.targetId}${message.channelId}"

    val stateFlow: StateFlow<ConversationInfoEvent> get() = publicState

    /**
     * Before any conversation is set, the stored type is NONE, so this never matches.
     */
    fun isCurrentConversation(
        type: Conversation.ConversationType,
        targetId: String,
        channelId: String
    ) = type == this.type
            && targetId == this.targetId
            && channelId == this.channelId

    fun isCurrentMessage(message: Message) =
        message.conversationType == type &&
                message.targetId == targetId &&
                message.channelId == channelId

    /**
     * Muted only when the target is a robot.
     */
    fun isMuted(): Boolean {
        return RobotInfoCache.getInstance().isRobotId(targetId)
    }

    val targetId: String get() = state.targetId

    fun reset() {
        mutableState.update { ConversationInfoEvent() }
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
        mutableState.update {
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
                    version = System.currentTimeMillis()
                )
            } else {
                // Keeps the previous title
                it.copy(
                    targetId = targetId,
                    channelId = channelId,
                    conversationType = conversationType,
                    conversationKey = "${conversationType}_$targetId$channelId",
                    version = System.currentTimeMillis(),
                    officialAccount = officialAccount
                )
            }
        }
    }


    private val publicState: StateFlow<ConversationInfoEvent> = mutableState.asStateFlow()
}
