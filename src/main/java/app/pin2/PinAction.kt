/*
 * Offers a "pin" action in the message menu. isAvailable rejects verification-code, snap,
 * disappearing and clustered messages. It then requires a group conversation, a true
 * MemberStatusStore.isMemberActiveOrPending(), an eligible message and one that is not already
 * pinned. isEligible rejects messages whose send failed or is pending, as well as call-terminate
 * and robot global content. execute emits a single SuccessMessage(-1) and does not use the
 * selected messages. UnpinAction extends this class and replaces the availability rules while
 * inheriting execute and priority.
 */
package app.pin2

import app.chat.util2.MessageUtils
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import io.rong.calllib.message.CallSTerminateMessage
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

open class PinAction: MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        if (VerCodeChecker.isVerCodeMessage(uiMessage)) return false
        // Excluded snap message
        if (MessageUtils.isSnapMessage(uiMessage.message)) return false
        // Excluded disappearing messages
        if (MessageUtils.isDisappearingMessage2(uiMessage.message)) return false
        // Excluded message cluster
        if (uiMessage is MessageCluster) return false
        // Pinning is offered only in group conversations where the user is a manager or the owner, for an
        // eligible message that is not already pinned.
        if (uiMessage.message.conversationType == Conversation.ConversationType.GROUP &&
            MemberStatusStore.isMemberActiveOrPending()) {
            // Both conditions must hold; any other group message falls through to false.
            if (isEligible(uiMessage) && !(uiMessage.isPinnedMessage)) return true
        }
        return false
    }

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_pin

    override fun getTitleRes(): Int = R.string.beem_conversation_pin

    /**
     * flowOf emits this one state and completes.
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> = flowOf(SuccessMessage(-1))

    /**
     * Reusable by callers that need the content check without the conversation-type and membership
     * checks.
     */
    fun isEligible(uiMessage: UiMessage): Boolean {
        if (MessageUtils.isSendFailedOrPending(uiMessage)) return false
        if (uiMessage.message.content is CallSTerminateMessage ||
            uiMessage.message.content is BeemRobotGlobalMessage) return false
        return true
    }

    override fun priority(): Int = 13
}
