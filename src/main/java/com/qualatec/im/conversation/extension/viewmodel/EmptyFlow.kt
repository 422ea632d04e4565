/*
 * Takes no input and emits a single reset-container-style change to the collector.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.input.ContainerStyleChange
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyFlow {
    suspend operator fun invoke(collector: FlowCollector<ContainerStyleChange.ResetContainerStyle>) {
        collector.emit(ContainerStyleChange.ResetContainerStyle)
    }
}
