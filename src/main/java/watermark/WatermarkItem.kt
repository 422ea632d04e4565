package watermark

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * One overlay drawn into a video: the picture and where it goes, in video pixels.
 */
class WatermarkItem(val bitmap: Bitmap, val rect: RectF)
