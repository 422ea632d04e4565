/*
 * Logs the old UI state and the incoming partial change at verbose level, then returns whatever
 * the change's own reduce builds from the old state.
 */
package com.qualatec.im.conversation.extension.viewmodel

import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import app.conversation.input.PartialChange

internal class ApplyPartialChange() {
    suspend fun apply(
        oldState: ExtensionUiState,
        partialChange: PartialChange
    ): ExtensionUiState {
        Logger.get().v("ExtensionViewModel", "oldState=$oldState")
        Logger.get()
            .v("ExtensionViewModel", "partialChange=$partialChange")
        val newBase = partialChange.reduce(oldState)
        return newBase
    }
}
