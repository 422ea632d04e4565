/*
 * Forwards a re-edit state as a re-edit message intent, but drops states whose content is empty.
 */
package com.qualatec.im.conversation.extension.ui

import com.qualatec.im.conversation.messagelist.viewmodel.ReEditState
import intent.ReEditMessageIntent

class NonEmptyTextHandler(private val wrapper: ExtensionViewWrapper) {
    suspend operator fun invoke(reEditState: ReEditState) {
        if (reEditState.content.isNotEmpty()) {
            wrapper.sendIntent(ReEditMessageIntent(reEditState))
        }
    }
}
