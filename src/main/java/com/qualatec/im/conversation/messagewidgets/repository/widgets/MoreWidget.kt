/*
 * Offers a "more" entry that is available for every message except verification-code messages. Its
 * execute performs no work beyond emitting SuccessMessage(-1), so selecting it changes no state in
 * this class.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import app.state3.MessageState
import app.state3.SuccessMessage
import com.qualatec.im.conversation.R
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MoreWidget : MessageWidget {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        if (VerCodeChecker.isVerCodeMessage(uiMessage)) return false
        return true
    }

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_more

    override fun getTitleRes(): Int = R.string.common_item_message_long_click_more

    /**
     * Returns a one-element flow that completes right after emitting.
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        return flowOf(SuccessMessage(-1))
    }

    override fun priority(): Int = 14
}
