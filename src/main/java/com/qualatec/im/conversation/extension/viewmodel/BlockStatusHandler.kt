/*
 * Handles a block-status result. State 1 clears bit 0x2 of the view model's blockFlags and posts
 * false on the BLOCK_STATUS bus key. Any other state sends a BlockStatusEvent to the channel.
 */
package com.qualatec.im.conversation.extension.viewmodel

import androidx.lifecycle.viewModelScope
import com.qualatec.multiplatform.support.future.FutureResult
import bus.LiveDataBus
import app.conversation.input.ChannelEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class BlockStatusHandler(
    private val model: ExtensionViewModel,
    private val channel: ProducerScope<ChannelEvent.BlockStatusEvent>
) : (FutureResult<Boolean>) -> Unit {
    override fun invoke(result: FutureResult<Boolean>) {
        if (result.state == 1) {
            // Example: blockFlags 0x7 becomes 0x5, and the other bits are kept.
            model.blockFlags = model.blockFlags and 0x2.inv()
            LiveDataBus.get()
                .with("BLOCK_STATUS").post(false)
        } else {
            // send can suspend, so it runs in a coroutine on the view model's scope instead of
            // blocking the callback.
            model.viewModelScope.launch { channel.send(ChannelEvent.BlockStatusEvent) }
        }
    }
}
