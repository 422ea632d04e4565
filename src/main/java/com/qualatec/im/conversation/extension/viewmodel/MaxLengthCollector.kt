/*
 * Stores each Int received from a flow into the view model's maxLength, which MaxLengthFilter
 * reads on every edit.
 */
package com.qualatec.im.conversation.extension.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class MaxLengthCollector(
    private val model: TextInputPanelViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        updateMaxLength(value)
    }

    suspend fun updateMaxLength(maxLength: Int) {
        model.maxLength = maxLength
    }

}
