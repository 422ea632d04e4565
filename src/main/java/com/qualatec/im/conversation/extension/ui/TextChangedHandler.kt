/*
 * Holds one text change; when invoked, it sends the change as an intent and then emits the
 * sequence's string to the wrapper's text flow.
 */
package com.qualatec.im.conversation.extension.ui

import intent.TextChangedIntent
import kotlinx.coroutines.CoroutineScope

class TextChangedHandler(
    private val wrapper: ExtensionViewWrapper,
    private val text: String,
    private val start: Int,
    private val before: Int,
    private val count: Int,
    private val s: CharSequence?
) {
    suspend operator fun CoroutineScope.invoke() {
        wrapper.sendIntent(TextChangedIntent(text, start, before, count))
        // A null sequence is emitted as the string "null".
        wrapper.textFlow.emit(s.toString())
    }
}
