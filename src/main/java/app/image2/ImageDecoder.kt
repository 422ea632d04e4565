package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes an image from one kind of source ([ByteArrayDecoder]: bytes, [FilePathDecoder]: a file
 * path) with the given options; null when the source can't be decoded.
 */
internal abstract class ImageDecoder<T> {
    abstract fun decode(
        data: T,
        ops: BitmapFactory.Options,
    ): Bitmap?
}
