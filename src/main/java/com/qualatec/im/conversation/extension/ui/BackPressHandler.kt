/*
 * Forwards a back press to the input panel only when the flag is true.
 */
package com.qualatec.im.conversation.extension.ui

class BackPressHandler(private val wrapper: ExtensionViewWrapper) {
    suspend operator fun invoke(value: Boolean) {
        if (value) {
            wrapper.inputPanelView.onBackPressed()
        }
    }
}
