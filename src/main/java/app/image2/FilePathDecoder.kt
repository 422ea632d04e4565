/*
 * Decodes the image file at the given path into a Bitmap using the supplied options.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal object FilePathDecoder : ImageDecoder<String>() {
    override fun decode(
        data: String,
        ops: BitmapFactory.Options,
    ): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
}
