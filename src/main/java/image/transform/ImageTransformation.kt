package image.transform

import android.graphics.Bitmap
import coil.size.Size

/**
 * A interface that applies an image processing technique to an image.
 */
interface ImageTransformation {

    /**
     * Transformations with equal cacheKey must give the same output for the same input and size.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap

    /**
     * A key that uniquely identifies any state that may change this transformation function.
     * For example, if the transformation accepts a 'size' parameter then [cacheKey] could be the result
     * of calling [toString] on that object.
     */
    val cacheKey: String
}
