/*
 * Forwards each ListState from the flow it collects to MessageListViewModel.exteriorRefreshList,
 * which decides whether to republish the list state.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import chat.state.model.ListState
import kotlinx.coroutines.flow.FlowCollector

class RefreshFlowCollector(
    private val viewModel: MessageListViewModel
) : FlowCollector<ListState> {
    override suspend fun emit(value: ListState) {
        handleRefreshEvent(value)
    }

    private fun handleRefreshEvent(state: ListState) {
        viewModel.exteriorRefreshList(state)
    }
}
