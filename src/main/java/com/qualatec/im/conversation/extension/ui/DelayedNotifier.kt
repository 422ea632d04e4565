/*
 * Coroutine body that waits 100 ms and then sends a Text intent through the wrapper; if the
 * coroutine is cancelled during the wait, nothing is sent.
 */
package com.qualatec.im.conversation.extension.ui

import intent.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedNotifier(private val wrapper: ExtensionViewWrapper) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        wrapper.sendIntent(Text(""))
    }
}
