/*
 * Copies the emoji-visible and mic-animation-visible flags from an emoji state into one
 * emoji-changed text input action for the collector.
 */
package com.qualatec.im.conversation.extension.viewmodel

import intent.ExtensionActionType
import app.conversation.input.TextInputAction
import kotlinx.coroutines.flow.FlowCollector

class PartialChangeEmitter(
    private val source: ExtensionActionType.EmojiState
) {
    suspend operator fun invoke(collector: FlowCollector<TextInputAction.EmojiChangedAction>) {
        collector.emit(
            TextInputAction.EmojiChangedAction(source.emojiVisible, source.micAnimationVisible)
        )
    }
}
