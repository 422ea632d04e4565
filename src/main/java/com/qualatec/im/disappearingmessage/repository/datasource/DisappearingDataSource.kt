/*
 * Contract for disappearing-message sources. Listeners are registered and removed by a tag, and a
 * conversation's message delay is set or read asynchronously, with an Int result delivered through
 * a callback.
 */
package com.qualatec.im.disappearingmessage.repository.datasource

import ad.ActivityTopAreaListener
import io.rong.imlib.model.Conversation.ConversationType

interface DisappearingDataSource {
    fun removeListener(tag: String)
    fun addListener(tag: String, listener: ActivityTopAreaListener)
    fun setDisappearingSeconds(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        disappearingSeconds: Int,
        callback: (Int) -> Unit
    )
    /**
     * Callers receive 0 both for no delay and when a lookup yields nothing.
     */
    fun getKickOutMessageDelay(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        callback: (Int) -> Unit
    )
}
