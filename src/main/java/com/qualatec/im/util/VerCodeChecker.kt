/*
 * Returns true only for a text message whose extra JSON parses to an object with isVerCode set.
 * Null messages, other content types and unparsable extras give false.
 */
package com.qualatec.im.util

import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils

import io.rong.message.TextMessage

object VerCodeChecker {
    fun isVerCodeMessage(uiMessage: UiMessage?): Boolean {
        val messageContent = uiMessage?.message?.content ?: return false
        if (messageContent is TextMessage) {
            val messageExtra = MessageExtraUtils.fromJson(messageContent.extra)
            if (messageExtra != null) {
                return messageExtra.isVerCode
            }
        }
        return false
    }
}
