/*
 * Hands one bitmap to a producer channel and then closes it, so a collector receives exactly that
 * value before the flow completes.
 */
package io.rongcloud.beemcall.api

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class ChannelBitmapSender(
    private val channel: ProducerScope<Bitmap>,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        channel.send(bitmap)
        channel.close()
    }
}
