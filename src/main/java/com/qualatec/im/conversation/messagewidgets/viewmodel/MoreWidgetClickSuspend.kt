/*
 * Opens the overflow menu for a message by loading its overflow widgets into the view model's
 * more-widget state.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import com.qualatec.im.conversation.messagewidgets.service.MessageWidgetService
import com.qualatec.imkit.model.UiMessage
import kotlinx.coroutines.flow.update

class MoreWidgetClickSuspend(
    private val uiMessage: UiMessage?,
    private val viewModel: MessageMenuWidgetsViewModel
) {
    suspend fun invoke() {
        // With no message, the state stays as it was and no popup shows.
        val message = uiMessage ?: return

        val moreWidgetList = MessageWidgetService.getOverflowWidgets(message)
        // The timestamp version makes a repeat click with the same list produce a non-equal state.
        viewModel._moreWidgetUiState.update {
            it.copy(
                showPopup = true,
                moreWidgetList = moreWidgetList,
                version = System.currentTimeMillis()
            )
        }
    }
}
