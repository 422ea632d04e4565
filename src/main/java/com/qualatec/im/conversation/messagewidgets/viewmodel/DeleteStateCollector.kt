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
        // Delete-and-unpin is offered only when recall isn't, some member is active, and the
        // PinDialog group has messages.
        val showDeleteAndUnpin =
            MemberStatusStore.isAnyMemberActive() && !allRecallable && pinMessagesMap[PinDialogType.PinDialog]?.isNotEmpty() == true
        // PinDialog entries fill unpinMessages and UnpinDialog entries fill pinMessages; a missing
        // key gives an empty list. The new timestamp keeps an otherwise equal state distinct.
        viewModel._deleteWidgetUiState.update {
            it.copy(
                show = true,
                showDeleteForEveryone = allRecallable,
                showDeleteAndUnpin = showDeleteAndUnpin,
                deleteWidget = clickedWidget,
                selectedMessages = selectedMessages,
                unpinMessages = pinMessagesMap[PinDialogType.PinDialog] ?: emptyList(),
                pinMessages = pinMessagesMap[PinDialogType.UnpinDialog] ?: emptyList(),
                showDeleteUpdateAt = System.currentTimeMillis()
            )
        }
    }
}
