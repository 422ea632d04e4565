/*
 * Sends an error event carrying the default error code into a channel and never waits for the
 * channel to have room.
 */
package com.qualatec.im.conversation.extension.viewmodel

import errors.ErrorCodes
import app.conversation.input.ChannelEvent
import kotlinx.coroutines.channels.SendChannel

class ChannelSendFlow(
    private val channel: SendChannel<ChannelEvent.Error>
) {
    /**
     * Nothing here suspends, so this returns at once.
     */
    suspend operator fun invoke() {
        // Non-suspending send; the result is ignored
        channel.trySend(ChannelEvent.Error(ErrorCodes.instance.defaultCode()))
    }
}
