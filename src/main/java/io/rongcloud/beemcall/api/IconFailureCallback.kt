/*
 * Logs a failure and closes the producer channel without sending anything, so collection ends with
 * no bitmap.
 */
package io.rongcloud.beemcall.api

import android.graphics.Bitmap
import io.rongcloud.beemcall.logTextWithTag
import kotlinx.coroutines.channels.ProducerScope

internal class IconFailureCallback(
    private val provider: CallProvider,
    private val channel: ProducerScope<Bitmap>
) : () -> Unit {
    override fun invoke() {
        provider.logTextWithTag("getUserIconFlow failed")
        channel.close()
    }
}
