/*
 * Defines a message-menu widget that opens a file, image or SightMessage in the drive. The
 * isAvailable checks run in order, and the first match decides. The widget is hidden for E2EE
 * conversations, snap messages, clusters, failed or pending sends, and whenever isOrgBusinessEmpty
 * is false. Beyond that it shows only when isPendingSave is false for the message's uId.
 */
package app.widget2

import app.chat.util2.DriveAbilityUtils
import app.chat.util2.MessageUtils
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.task.SaveToDriveManager
import io.rong.imlib.model.Conversation
import io.rong.message.FileMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * 打开到微盘
 */
open class OpenInDriveAction : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean =
        when {
            uiMessage.message.conversationType == Conversation.ConversationType.E2EE -> false
            MessageUtils.isSnapMessage(uiMessage.message) -> false
            (uiMessage is MessageCluster || MessageUtils.isSendFailedOrPending(uiMessage)) -> false
            !SaveToDriveManager.isOrgBusinessEmpty() -> false
            else -> {
                val messageContent = uiMessage.message.content
                // This is the inverse of SaveToDriveAction's showSave, and the other checks are
                // identical. So for any message, at most one of the two widgets is available.
                val showOpen =
                    !SaveToDriveManager.isPendingSave(uiMessage.message.uId)
                when (messageContent) {
                    is FileMessage -> {
                        val isLocallyPreviewable =
                            DriveAbilityUtils.isLocallyPreviewable(messageContent.name)
                        // Files whose extension is on the local preview list never get this
                        // action.
                        return !isLocallyPreviewable && showOpen
                    }
                    is ImageMessage -> {
                        return showOpen
                    }
                    is SightMessage -> {
                        return showOpen
                    }
                    else -> false
                }
            }
        }

    override fun getIconRes(): Int {
        return R.drawable.ic_open_in_drive
    }

    override fun getTitleRes(): Int {
        return R.string.rc_fm_open_to_drive
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Emits a single SuccessMessage(-1) and completes. The widget does no drive work itself.
        return flowOf(SuccessMessage(-1))
    }

    override fun priority(): Int {
        // Shares priority 7 with SaveToDriveAction.
        return 7
    }
}
