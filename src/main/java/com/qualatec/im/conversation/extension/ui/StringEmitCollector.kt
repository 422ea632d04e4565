/*
 * Each emitted string goes straight to the wrapper's link-preview view model together with the
 * wrapper's activity, with no filtering or debouncing here.
 */
package com.qualatec.im.conversation.extension.ui

import kotlinx.coroutines.flow.FlowCollector

class StringEmitCollector(private val wrapper: ExtensionViewWrapper) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        updateText(value)
    }

    suspend fun updateText(text: String) {
        wrapper.linkPreviewViewModel.loadLinkPreview(wrapper.activity, text)
    }
}
