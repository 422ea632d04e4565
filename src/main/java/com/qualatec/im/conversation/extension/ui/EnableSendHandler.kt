/*
 * Sends an intent that enables sending each time a member state arrives.
 */
package com.qualatec.im.conversation.extension.ui

import com.qualatec.im.conversation.memberstatus.MemberState
import intent.SetSendEnabledEvent

class EnableSendHandler(private val wrapper: ExtensionViewWrapper) {
    suspend operator fun invoke(memberState: MemberState) {
        wrapper.sendIntent(SetSendEnabledEvent(true))
    }
}
