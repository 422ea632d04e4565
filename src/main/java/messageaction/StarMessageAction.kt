/*
 * Supplies a star entry for a message menu by implementing MessageWidget with an icon, a title, a
 * priority and an availability test. Availability comes from the companion check canStar, which
 * rejects a message at the first rule that matches and accepts it only if none do. execute emits
 * one SuccessMessage and does nothing else. The class is open, and a subclass may replace its test
 * and resources.
 */
package messageaction

import cluster.MessageCluster
import app.chat.util2.isRestrictedMessage
import app.chat.util2.MessageUtils
import app.state3.MessageState
import app.state3.SuccessMessage
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.message.BeemShareFileMessage
import com.qualatec.protocol.im.message.BeemShareGifMessage
import com.qualatec.protocol.im.message.BeemShareImageMessage
import com.qualatec.protocol.im.message.BeemShareSightMessage
import com.qualatec.protocol.im.message.BeemShareTextMessage
import io.rong.calllib.message.CallSTerminateMessage
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.im.message.poll.BeemPollMessage
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage
import io.rong.message.E2EEDecryptingMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

open class StarMessageAction : MessageWidget {

    companion object {
        /**
         * Checks run in this order, each returning false on a hit: cluster, restricted, snap,
         * disappearing, verification-code message, a listed content type, then isVeldaTor.
         */
        suspend fun canStar(
            action: StarMessageAction,
            message: UiMessage,
        ): Boolean {

            if (message is MessageCluster) {
                return false
            }

            if (message.isRestrictedMessage()) {
                return false
            }

            if (MessageUtils.isSnapMessage(message.message)) {
                return false
            }

            if (MessageUtils.isDisappearingMessage2(message.message)) {
                return false
            }

            var content = message.message.content

            if (VerCodeChecker.isVerCodeMessage(message)) {
                return false
            }

            // Any of these content classes blocks starring; any other content type goes on to the
            // last check.
            if (content is MeetingInviteMessage ||
                content is E2EEDecryptingMessage ||
                content is BeemPollMessage ||
                content is BeemShareSightMessage ||
                content is BeemShareFileMessage ||
                content is BeemShareGifMessage ||
                content is BeemShareImageMessage ||
                content is BeemShareTextMessage ||
                content is CallSTerminateMessage ||
                content is BeemRobotGlobalMessage
            )
                return false

            // A message for which isVeldaTor holds is rejected here, and UnstarMessageAction
            // offers its entry for such messages.
            if (message.isVeldaTor()) {
                return false
            }

            return true
        }
    }

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        return canStar(this, uiMessage)
    }

    override fun getIconRes(): Int {
        return R.drawable.common_business_ic_title_edit_star
    }

    override fun getTitleRes(): Int {
        return R.string.rc_dialog_item_message_star
    }

    /**
     * Ignores the selection and emits a single SuccessMessage(-1), then completes.
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        return flowOf(
            SuccessMessage(-1)
        )
    }

    /**
     * Fixed ordering value, which UnstarMessageAction inherits unchanged.
     */
    override fun priority(): Int {
        return 11
    }


}
