/*
 * Pushes RecordTextHideEvent into the channel without suspending, and the result of trySend is not
 * checked.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.input.RecordChange
import kotlinx.coroutines.channels.ProducerScope

internal class EmitDefaultState {
    suspend fun sendTo(channel: ProducerScope<RecordChange>) {
        channel.trySend(RecordChange.RecordTextHideEvent)
    }
}
