package com.qualatec.im.conversation.messagelist.viewmodel

import app.message.state.MessageDeliveredState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects MessageDeliveredState values and forwards private or group
 * delivery states to MessageStatusViewModel.
 *
 * viewModel: the MessageStatusViewModel that performs
 * the actual state updates.
 *
 */

class DeliveredStateCollector(
    private val viewModel: MessageStatusViewModel
) : FlowCollector<MessageDeliveredState> {

    /**
     * Private is checked first, so it wins if both checks hold. A state that is neither is
     * dropped.
     */
    private suspend fun handleDeliveryState(stateMachine: MessageDeliveredState) {
        if (stateMachine.isPrivateMessageDelivered) {
            viewModel.onPrivateMessageDelivered(stateMachine.messageDeliveredState)
        } else if (stateMachine.isGroupMessageDelivered) {
            viewModel.onGroupMessageDelivered(stateMachine.messageDeliveredState)
        }
    }

    /**
     * Each value is handled fully before the flow emits the next one.
     */
    override suspend fun emit(value: MessageDeliveredState) {
        val machine = value
        handleDeliveryState(machine)
    }
}
