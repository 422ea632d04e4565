/*
 * Plain holder for one caption's text, selection range, conversation type and target id; toString
 * leaves out the conversation type.
 */
package com.qualatec.kit.model

import io.rong.imlib.model.Conversation

class GroupConversationTextData {
    var text: String = ""
    var selStart: Int = 0
    var selEnd: Int = 0
    var conversationType: Conversation.ConversationType? = null
    var targetId: String = ""


    override fun toString(): String {
        return "(text='$text', selStart=$selStart, selEnd=$selEnd, targetId='$targetId')"
    }

}
