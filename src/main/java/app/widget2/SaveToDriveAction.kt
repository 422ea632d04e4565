/*
 * Defines a message-menu widget that saves a file, image or SightMessage to the drive. It applies
 * the same ordered exclusions as OpenInDriveAction: E2EE conversations, snap messages, clusters,
 * failed or pending sends, and isOrgBusinessEmpty being false. After those, it shows only when
 * isPendingSave is true for the message's uId, the opposite of the open action. Fetching its icon
 * also calls SaveToDriveManager.enableLongClickMenu.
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
 * 保存到云盘
 */
open class SaveToDriveAction : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean =
        when {
            uiMessage.message.conversationType == Conversation.ConversationType.E2EE -> false
            MessageUtils.isSnapMessage(uiMessage.message) -> false
            (uiMessage is MessageCluster || MessageUtils.isSendFailedOrPending(uiMessage)) -> false
            !SaveToDriveManager.isOrgBusinessEmpty() -> false
            else -> {
                val messageContent = uiMessage.message.content
                // Available only when isPendingSave is true. OpenInDriveAction needs it to be
                // false, so the two widgets never appear together for one message.
                val showSave =
                    SaveToDriveManager.isPendingSave(uiMessage.message.uId)
                when (messageContent) {
                    is FileMessage -> {
                        val isLocallyPreviewable =
                            DriveAbilityUtils.isLocallyPreviewable(messageContent.name)
                        // A file whose extension is on the local preview list is excluded, even
                        // when the save is pending.
                        return !isLocallyPreviewable && showSave
                    }
                    is ImageMessage -> {
                        return showSave
                    }
                    is SightMessage -> {
                        return showSave
                    }
                    else -> false
                }
            }
        }

    override fun getIconRes(): Int {
        // longClickMenuShow is read before enableLongClickMenu runs, so the icon reflects the
        // state from before this call. Each call runs enableLongClickMenu, which makes this more
        // than a plain getter.
        val isFirst = !SaveToDriveManager.longClickMenuShow
        SaveToDriveManager.enableLongClickMenu()
        return if (isFirst) {
            R.drawable.ic_save_to_drive_first
        } else {
            R.drawable.ic_save_to_drive
        }
    }

    override fun getTitleRes(): Int {
        return R.string.rc_fm_save_to_drive
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Emits one SuccessMessage(-1) and completes, without saving anything itself.
        return flowOf(SuccessMessage(-1))
    }

    override fun priority(): Int {
        // Shares priority 7 with OpenInDriveAction.
        return 7
    }
}
