/*
 * Splits a value pair into the two arguments of a link preview event and sends it.
 */
package com.qualatec.im.conversation.extension.ui

import model.ValuePair
import intent.LinkPreviewEvent

class LinkPreviewHandler(private val wrapper: ExtensionViewWrapper) {
    suspend operator fun invoke(valuePair: ValuePair) {
        wrapper.sendIntent(LinkPreviewEvent(valuePair.first, valuePair.second))

    }
}
