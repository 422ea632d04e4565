/*
 * Opens quick reference for the swiped list item, first leaving search mode and pausing 150 ms.
 */
package com.qualatec.im.conversation.messagelist.ui

import app.editmode.ModeManager
import mode.ConversationMode
import kotlinx.coroutines.delay

/**
 * 滑动引用
 * */
suspend fun slideQuickReference(slideItemIndex: Int, wrapper: MessageListViewWrapper) {
    if (ModeManager.currentMode == ConversationMode.SEARCH) {
        ModeManager.exitMode(ConversationMode.SEARCH)
        delay(150)
    }
    // Checked after the pause against the current item count; for example, index 5 with 5 items
    // returns without acting.
    if (slideItemIndex < 0 || slideItemIndex >= wrapper.adapter.itemCount) {
        return
    }
    val item = wrapper.adapter.getItem(slideItemIndex) ?: return

    wrapper.itemTouchViewModel.openQuickReference(item)
}
