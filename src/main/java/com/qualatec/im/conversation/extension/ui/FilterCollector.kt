package com.qualatec.im.conversation.extension.ui

import app.chat.event2.InputEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [InputEvent.Empty] values to the wrapped collector. */
class FilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Every other value is dropped silently, so the wrapped collector never sees it.
     */
    override suspend fun emit(value: T) {
        if(value is InputEvent.Empty) collector.emit(value)
    }
}
