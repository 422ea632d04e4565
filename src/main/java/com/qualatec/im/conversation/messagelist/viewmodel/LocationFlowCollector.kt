/*
 * Receives the location events that MessageListViewModel collects in subscribeLocationFlow. It
 * passes each event whose key matches the current conversation to the loader's
 * locateMessageByEvent.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.text.TextUtils
import app.conversation.state.CurrentConversation
import app.location.LocationEvent
import kotlinx.coroutines.flow.FlowCollector

class LocationFlowCollector(
    private val viewModel: MessageListViewModel
) : FlowCollector<LocationEvent> {

    override suspend fun emit(value: LocationEvent) {
        handleLocationState(value)
    }

    private suspend fun handleLocationState(event: LocationEvent) {
        val conversationKey = CurrentConversation.conversationKey
        // Events for other conversations are dropped here, and TextUtils.equals treats two null
        // keys as equal.
        if (!TextUtils.equals(event.key, conversationKey)) {
            return
        }

        viewModel.loadMessageAssistant.locateMessageByEvent(
            locationEvent = event,
            key = conversationKey
        )
    }
}
