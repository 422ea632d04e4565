/*
 * Runs the clicked widget on the one clicked message and collects its result flow with
 * ClickedWidgetCollector, so loading ends and the message redraws on every emitted result.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.imkit.model.UiMessage

class ClickedWidgetSuspend(
    private val clickedWidget: MessageWidget,
    private val clickedMessage: UiMessage,
    private val isLoading: (Boolean) -> Unit
) {
    suspend fun invoke() {
        clickedWidget.execute(listOf(clickedMessage))
            .collect(ClickedWidgetCollector(isLoading, clickedMessage))
    }
}
