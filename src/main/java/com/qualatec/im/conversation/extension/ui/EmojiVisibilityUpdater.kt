/*
 * Coroutine body that sends one UpdateVisibility extension action through the wrapper, carrying
 * the emoji and mic-animation flags fixed at construction, so repeated runs send identical values.
 */
package com.qualatec.im.conversation.extension.ui

import intent.ExtensionAction
import kotlinx.coroutines.CoroutineScope

class EmojiVisibilityUpdater(
    private val wrapper: ExtensionViewWrapper,
    private val isEmojiVisible: Boolean,
    private val isMicAnimationVisible: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        wrapper.sendIntent(
            ExtensionAction.ExtensionActionType.UpdateVisibility(
                isEmojiVisible,
                isMicAnimationVisible
            )
        )
    }

}
