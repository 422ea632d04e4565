/*
 * Decodes an in-memory byte array into a Bitmap via BitmapFactory, honouring the given options.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal object ByteArrayDecoder : ImageDecoder<ByteArray>() {
    override fun decode(
        data: ByteArray,
        ops: BitmapFactory.Options,
    ): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops)
    }
}
