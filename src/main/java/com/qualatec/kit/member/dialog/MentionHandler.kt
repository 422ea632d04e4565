/*
 * Declares the callback for mention input, which the sheet controller implements.
 */
package com.qualatec.kit.member.dialog

import com.qualatec.kit.model.MentionedInputData

abstract class MentionHandler {
    abstract fun onMentionInput(data: MentionedInputData)
}
