/*
 * Forwards each countdown value to the wrapper as an update intent.
 */
package com.qualatec.im.conversation.extension.ui

import intent.CountdownSource

class CounterUpdateHandler(private val wrapper: ExtensionViewWrapper) {
    suspend operator fun invoke(count: Int) {
        wrapper.sendIntent(CountdownSource.Update(count))
    }
}
