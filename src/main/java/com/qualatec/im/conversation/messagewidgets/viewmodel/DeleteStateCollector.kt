package com.qualatec.im.conversation.messagewidgets.viewmodel

import app.pin.PinDialogType
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.util.MessageRecallUtils
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 根据置顶消息分组，更新删除弹框的UI状态
 */
class DeleteStateCollector(
    private val selectedMessages: List<UiMessage>,
    private val viewModel: MessageMenuWidgetsViewModel,
    private val clickedWidget: MessageWidget
) : FlowCollector<Map<PinDialogType, List<Message>>> {
    override suspend fun emit(value: Map<PinDialogType, List<Message>>) {
        updateDeleteUiState(value)
    }

    /**
     * Called on every map emission; each call reopens the dialog with fresh state.
     */
    private suspend fun updateDeleteUiState(pinMessagesMap: Map<PinDialogType, List<Message>>) {
        val allRecallable = MessageRecallUtils.allRecallable(selectedMessages)
        // MessagesByIdsFlow puts the pinned messages under UnpinDialog and the rest under PinDialog.
        val pinnedMessages = pinMessagesMap[PinDialogType.UnpinDialog] ?: emptyList()
        // Delete-and-unpin is offered only when recall isn't, the user may unpin (group manager or
        // owner), and some selected message is pinned.
        val showDeleteAndUnpin =
            MemberStatusStore.isMemberActiveOrPending() && !allRecallable && pinnedMessages.isNotEmpty()
        // A missing key gives an empty list. The new version keeps an otherwise equal state distinct.
        viewModel._deleteWidgetUiState.update {
            it.copy(
                showDialog = true,
                showDeleteForEveryone = allRecallable,
                showDeleteAndUnpin = showDeleteAndUnpin,
                clickedWidget = clickedWidget,
                totalUiMessages = selectedMessages,
                pinnedMessages = pinnedMessages,
                unPinnedMessages = pinMessagesMap[PinDialogType.PinDialog] ?: emptyList(),
                version = System.currentTimeMillis()
            )
        }
    }
}
