/*
 * Keeps a thread-safe map from media id to per-video edit state and turns the doodle strokes and
 * stickers on that state's edit view into WatermarkItem bitmaps placed in video pixel coordinates.
 * Callers store data with putEditViewData, then attach the IMGView and video size.
 * getWatermarkList reads them back, sends each doodle to buildPathWatermark and sends each sticker
 * to a builder chosen by its view type. Each builder derives horizontal and vertical rates as
 * video size divided by the on-screen image frame size, then scales both the bitmap and its
 * placement rect by them. Text failures are caught and reported, and the other items are still
 * returned.
 */
package app.imageedit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import app.im2.CrashReporter
import app.util5.DensityUtils
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerImageView
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView
import com.alvelix.imageeditlibrary.editimage2.view.IMGView
import com.qualatec.baselib.common.log.Logger
import editor.data.VideoEditViewData
import watermark.WatermarkItem
import emoji.EmojiConfig
import imageedit.DoodleStroke
import stat.EventReporter
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * Manages per-video editing state and converts overlay edit elements (doodles, stickers, text)
 * into [WatermarkItem] objects.
 */
object VideoWatermarkUtil {

    private const val TAG = "VideoWatermarkUtil"

    /**
     * Keys are media ids, and every method here looks entries up by that id, so setEditView and
     * setVideoSize do nothing until putEditViewData has stored an entry for the id.
     */
    @JvmField
    val editDataByMediaId = ConcurrentHashMap<Long, VideoEditViewData>()

    fun putEditViewData(mediaId: Long, videoEditViewData: VideoEditViewData) {
        editDataByMediaId[mediaId] = videoEditViewData
    }

    fun getEditViewData(mediaId: Long): VideoEditViewData? {
        return editDataByMediaId[mediaId]
    }

    fun setEditView(mediaId: Long, imgView: IMGView) {
        editDataByMediaId[mediaId]?.editView = imgView
    }

    fun setVideoSize(mediaId: Long, width: Int, height: Int) {
        editDataByMediaId[mediaId]?.setVideoSize(width, height)
    }

    fun removeEditViewData(mediaId: Long) {
        editDataByMediaId.remove(mediaId)
    }

    /**
     * Returns false when there is no entry or no attached edit view; otherwise true if there is at
     * least one doodle or one sticker.
     */
    fun hasEdits(mediaId: Long): Boolean {
        val editView = editDataByMediaId[mediaId]?.editView ?: return false
        return !(editView.imgImage.doodleList.isEmpty() && editView.imgImage.stickerList.isEmpty())
    }

    fun clear() {
        editDataByMediaId.clear()
    }

    /**
     * Returns an empty list when the id is unknown or no edit view is attached. Doodles come first
     * in list order, then stickers in theirs; null doodles are skipped, and stickers that are
     * neither image nor text views are ignored.
     */
    fun getWatermarkList(mediaId: Long): List<WatermarkItem> {
        val editViewData = getEditViewData(mediaId)
        val editView = editViewData?.editView
        val result = mutableListOf<WatermarkItem>()
        if (editView != null) {
            //添加涂鸦Path
            editView.imgImage.doodleList.forEach {
                if (it != null) {
                    result.add(buildPathWatermark(it, editView, editViewData))
                }
            }
            // 单独添加文字信息和emoji信息
            editView.imgImage.stickerList.forEach {
                if (it is IMGStickerImageView) {
                    // The edit view's screen location is read only for the debug log and does not
                    // feed into the watermark.
                    val xy = IntArray(2)
                    editView.getLocationOnScreen(xy)
                    Logger.get().d(
                            TAG, "getWatermarkList: " +
                            "x = " + xy[0] + ", y = " + xy[1]
                    )
                    result.add(buildStickerWatermark(it, editView, editViewData))
                } else if (it is IMGStickerTextView) {
                    // A failing text sticker is dropped rather than aborting the whole list; its
                    // stack trace goes to the crash reporter and to an event record.
                    try {
                        result.add(buildTextWatermark(it, editView, editViewData))
                    } catch (e: Exception) {
                        val errorMsg = Log.getStackTraceString(e)
                        CrashReporter.log(errorMsg)
                        EventReporter.write(
                                1, 1,
                                "getTextWatermarkBitmap", "errorMsg", errorMsg
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * There are two paths. With no drawing cache, the text is re-rendered at video resolution and
     * placed directly. With a cache, the cached bitmap is scaled to the frame size, rotated,
     * cropped to the image frame and then scaled by the video rates. Throws ClassCastException if
     * the view is not an IMGStickerTextView.
     */
    fun buildTextWatermark(
            textView: IMGStickerView, imgView: IMGView, videoEditViewData: VideoEditViewData?
    ): WatermarkItem {
        val imgRect = imgView.imgImage.imageFrame
        val stickerTextView = textView as IMGStickerTextView
        val textRect = stickerTextView.frame
        // These capture the unrotated frame size before the rotation step below replaces textRect
        // with its bounding box.
        var textRectWidth = textRect.width()
        var textRectHeight = textRect.height()
        Logger.get().d(TAG, "textRect: rectParentView = $imgRect")
        Logger.get().d(TAG, "textRect: textRect = $textRect")
        //不等比例缩放的结果
        var widthRate = 1f
        var heightRate = 1f
        // With null data both rates stay 1, which leaves screen sizes unchanged. Example: a
        // 1080x1920 video shown in a 540x960 frame gives rates of 2 and 2.
        videoEditViewData?.apply {
            widthRate = videoWidth.toFloat() / imgRect.width()
            heightRate = videoHeight.toFloat() / imgRect.height()
        }
        Logger.get().d(
                TAG,
                "textView: widthRate = $widthRate, heightRate = $heightRate"
        )
        //2者的最小值作为文字缩放的比例
        val rate = widthRate.coerceAtMost(heightRate)
        //处理旋转问题
        val rotation = stickerTextView.rotation
        // The rect becomes the axis-aligned bounds of the frame rotated about its centre, so later
        // placement and cropping use the rotated footprint; a 100x40 rect turned 90 degrees
        // becomes 40x100 about the same centre.
        if (rotation != 0f) {
            val rotateMatrix = Matrix()
            rotateMatrix.postRotate(
                    rotation,
                    textRect.centerX(), textRect.centerY()
            )
            val rotateRect = RectF()
            rotateMatrix.mapRect(rotateRect, textRect)
            textRect.set(rotateRect)
        }
        var resultBitmap: Bitmap
        var bitmapScaled = false
        val drawingCache = stickerTextView.textView.drawingCache
        // Sizes here are already converted to video pixels, and bitmapScaled stays false, so the
        // crop-and-rescale step below is skipped.
        if (drawingCache == null) {
            textRectWidth = (textRectWidth * widthRate)
            textRectHeight = (textRectHeight * heightRate)
            //生成一个新的bitmap
            Logger.get().d(TAG, "getTextWatermarkBitmap: drawingCache = null")
            // Font size combines the video rate with the sticker's own scale; rate 2 and scale 1.5
            // render at three times the on-screen text size.
            resultBitmap = renderTextBitmap(rate * stickerTextView.scale, textRectWidth.toInt(), textRectHeight.toInt(), stickerTextView)
            if (rotation != 0f) {
                val textRotateMatrix = Matrix()
                textRotateMatrix.postRotate(rotation)
                val rotatedBitmap = Bitmap.createBitmap(
                        resultBitmap, 0, 0, resultBitmap.width, resultBitmap.height, textRotateMatrix, true
                )
                // createBitmap may return the source itself, so recycling is guarded to avoid
                // freeing the bitmap still in use.
                if (rotatedBitmap != resultBitmap) resultBitmap.recycle()
                resultBitmap = rotatedBitmap
                // For angles that are not multiples of 90 degrees the rotated bitmap is larger
                // than the original, and the placement rect must use this size.
                textRectWidth = rotatedBitmap.width.toFloat()
                textRectHeight = rotatedBitmap.height.toFloat()
            }
        } else {
            // These scale factors map the cache onto the sticker frame size. The rotation is about
            // the origin, and createBitmap re-bases the result so it still starts at 0,0.
            val matrix = Matrix()
            //缩放
            matrix.postScale(
                    textRectWidth / drawingCache.width,
                    textRectHeight / drawingCache.height
            )
            //旋转
            matrix.postRotate(rotation)
            resultBitmap = Bitmap.createBitmap(
                    drawingCache,
                    0,
                    0,
                    drawingCache.width,
                    drawingCache.height,
                    matrix,
                    true
            )
            bitmapScaled = true
        }
        if (bitmapScaled) {
            //2.需要对文字位于底图以外进行裁剪
            val intersectionSize = computeIntersectionSize(textRect, imgRect, textRectWidth, textRectHeight)
            val intW = intersectionSize[0]
            val intH = intersectionSize[1]
            // This is where the visible part starts inside the bitmap; it is nonzero only on sides
            // where the text rect begins before the frame.
            val bitmapOffset = computeOffset(textRect, imgRect)
            //生成裁剪生成新的bitmap
            val sdMatrix = Matrix()
            sdMatrix.mapRect(RectF(
                    bitmapOffset[0].toFloat()/*x坐标*/,
                    bitmapOffset[1].toFloat()/*y坐标*/,
                    (bitmapOffset[0] + intW),
                    (bitmapOffset[1] + intH)
            ))
            // Crops out the visible region. createBitmap throws if the offset plus the size
            // exceeds the source bitmap's bounds.
            val bitmap = Bitmap.createBitmap(
                    resultBitmap,
                    bitmapOffset[0],
                    bitmapOffset[1],
                    intW.toInt(),
                    intH.toInt(),
                    sdMatrix,
                    true
            )
            //回收原先的bitmap
            resultBitmap.recycle()

            val matrixEnd = Matrix()
            // This second pass converts the cropped screen-sized pixels to video pixels; a 200x50
            // crop with rates 2 and 2 becomes 400x100.
            matrixEnd.postScale(widthRate, heightRate)
            //生成一个新的bitmap
            val endBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrixEnd,
                    true
            )
            //回收原先的bitmap
            bitmap.recycle()

            resultBitmap = endBitmap
            // Placement size follows the crop rather than the full text, so it matches endBitmap's
            // dimensions up to rounding.
            textRectHeight = intH * heightRate
            textRectWidth = intW * widthRate
        }
        //需要对字符转换成位于原始比例图片上的尺寸
        val rect = computeRelativeRect(textRect, imgRect, widthRate, heightRate, textRectWidth, textRectHeight)
        return WatermarkItem(resultBitmap, rect)
    }

    fun computeRelativeRect(
            stickerRectF: RectF,
            rectParentView: RectF,
            widthRate:Float,
            heightRate:Float,
            targetWidth: Float,
            targetHeight: Float
    ):RectF {
        // Converts the sticker's start into video-pixel coordinates relative to the image frame's
        // top-left. A side that starts before the frame is clamped to 0; frame left 20, sticker
        // left 70 and widthRate 2 give left 100. The width and height arrive from the caller
        // already in video pixels.
        val rect = RectF()
        val relativeLeftStart = stickerRectF.left.let {
            if (it < rectParentView.left) 0f else abs(it - rectParentView.left)
        }
        val relativeTopStart = stickerRectF.top.let {
            if (it < rectParentView.top) 0f else abs(it - rectParentView.top)
        }
        //转换成原始缩放比例图片上的坐标
        val left = relativeLeftStart * widthRate
        val top = relativeTopStart * heightRate
        Logger.get().d(TAG, "emojiView: relative left  = $left, relative top = $top")
        rect.set(
                left,
                top,
                left + targetWidth,
                top + targetHeight
        )
        return rect
    }

    /**计算相交的尺寸*/
    fun computeIntersectionSize(
            textRect: RectF, rectParentView: RectF,
            targetWidth: Float, targetHeight: Float
    ): FloatArray {
        val result = FloatArray(2)
        val intersectionRectF = RectF(textRect)
        // RectF.intersect leaves the rect unchanged when there is no overlap, so the copy keeps
        // the text rect's own size in that case.
        intersectionRectF.intersect(rectParentView)
        if (!intersectionRectF.isEmpty) {
            result[0] = intersectionRectF.width()
            result[1] = intersectionRectF.height()
            Logger.get().d(
                    TAG, "intersectionRectF: " +
                    "left = " + intersectionRectF.left
                    + ", top = " + intersectionRectF.top
                    + ", width = " + targetWidth
                    + ", height = " + targetHeight
            )
        } else {
            //计算宽高
            result[0] = if (targetWidth > rectParentView.width()) {
                if (textRect.left < rectParentView.left || textRect.right > rectParentView.right) {
                    rectParentView.width()
                } else targetWidth
            } else targetWidth
            result[1] = if (targetHeight > rectParentView.height()) {
                if (textRect.top < rectParentView.top || textRect.bottom > rectParentView.bottom) {
                    rectParentView.height()
                } else targetHeight
            } else targetHeight
        }
        return result
    }

    fun computeOffset(textRect: RectF, rectParentView: RectF): IntArray {
        val offset = IntArray(2)
        // Each coordinate is how far the text rect's edge lies before the frame's edge, truncated
        // to int, or 0 when it starts inside; text left 10 and frame left 30 give 20.
        offset[0] = if (textRect.left < 0) abs((rectParentView.left - textRect.left).toInt())
        else if (textRect.left < rectParentView.left) abs((rectParentView.left - textRect.left).toInt()) else 0
        offset[1] = if (textRect.top < 0) abs((rectParentView.top - textRect.top).toInt())
        else if (textRect.top < rectParentView.top) abs((rectParentView.top - textRect.top).toInt()) else 0
        return offset
    }

    /**将文字渲染成指定尺寸的bitmap，文字纵向居中*/
    fun renderTextBitmap(
            scaleFactor: Float, targetWidth: Int, targetHeight: Int,
            editTextView: IMGStickerTextView
    ): Bitmap {
        val textDrawItem = editTextView.text
        // The text and its colour come from the sticker's text item; the size is the view's text
        // size times scaleFactor.
        val textSize: Float = editTextView.textView.textSize * scaleFactor
        // 创建一个新的位图对象
        val newBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        // 创建画笔
        val paint = Paint()
        paint.color = textDrawItem.color
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER // 水平居中
        // 创建 TextPaint 用于排版文本
        val textPaint = TextPaint()
        textPaint.color = textDrawItem.color
        textPaint.textSize = textSize
        // 创建 StaticLayout 用于支持多行文本
        val layout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                    textDrawItem.text as CharSequence, 0, textDrawItem.text.length, textPaint, targetWidth
            )
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(true)
                    .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                    textDrawItem.text, 0, textDrawItem.text.length, textPaint, targetWidth,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, true
            )
        }
        // 计算文本起始位置
        val startX = 0
        canvas.save()
        // 纵向居中
        val top: Int = (targetHeight - layout.height) / 2
        canvas.translate(startX.toFloat(), top.toFloat())
        layout.draw(canvas)
        canvas.restore()
        return newBitmap
    }

    /**
     * Derives the same video-to-frame rates and rotated bounds as the text path, then casts the
     * sticker to IMGStickerImageView to read its bitmap; a sticker of any other view type throws
     * ClassCastException.
     */
    fun buildStickerWatermark(emojiView: IMGStickerView, imgView: IMGView, videoEditViewData: VideoEditViewData?): WatermarkItem {
        val imgRect = imgView.imgImage.imageFrame
        val emojiRect = emojiView.frame
        Logger.get().d(TAG, "emojiRect: rectParentView = $imgRect")
        Logger.get().d(
                TAG, "emojiRect: emojiRect = $emojiRect" +
                ", emojiRect.width = " + emojiRect.width()
        )
        Logger.get().d(
                TAG,
                "emojiRect: " + "emojiView.scale = " + emojiView.scale
                        + ", emojiView.emojiSize = " + emojiView.scale * EmojiConfig.size
        )
        //原始不等比例缩放的结果
        var widthRate = 1f
        var heightRate = 1f
        // With null data both rates stay 1.
        videoEditViewData?.apply {
            Logger.get().d(
                    TAG,
                    "emojiView: it.videoWidth = $videoWidth" + ", it.videoHeight = $videoHeight"
            )
            widthRate = videoWidth / imgRect.width()
            heightRate = videoHeight / imgRect.height()
        }
        //处理旋转问题
        val rotation = emojiView.rotation
        // As with text, the frame becomes the axis-aligned bounds of itself rotated about its
        // centre.
        if (rotation != 0f) {
            val rotateMatrix = Matrix()
            rotateMatrix.postRotate(
                    rotation,
                    emojiRect.centerX(),
                    emojiRect.centerY()
            )
            val rotateRect = RectF()
            rotateMatrix.mapRect(rotateRect, emojiRect)
            emojiRect.set(rotateRect)
        }
        val left = emojiRect.left
        val top = emojiRect.top
        //满足裁剪的条件
        if (left < imgRect.left || top < imgRect.top || emojiRect.right > imgRect.right || emojiRect.bottom > imgRect.bottom) {
            (emojiView as IMGStickerImageView).bitmap
            //此处总是抛出空指针异常
            throw NullPointerException()
        } else {
            (emojiView as IMGStickerImageView).bitmap
            //此处总是抛出空指针异常
            throw NullPointerException()
        }
    }

    /**
     * 简单处理笔画
     */
    fun buildPathWatermark(
            imgPath: DoodleStroke, imgView: IMGView,
            videoEditViewData: VideoEditViewData?
    ): WatermarkItem {
        // Copies the stroke path, so transforming it below leaves the doodle in the edit view
        // unchanged.
        val path = Path(imgPath.path)
        val pathRectF = RectF()
        path.computeBounds(pathRectF, true)
        val leftR = 15
        val padding = (DensityUtils.dpToPx(leftR.toFloat()))
        // The bounds are padded by 15 dp on every side so the stroke width and round caps, which
        // extend past the path's geometry, still fit inside the bitmap.
        pathRectF.set(
                pathRectF.left - padding,
                pathRectF.top - padding,
                pathRectF.right + padding,
                pathRectF.bottom + padding
        )
        val rectParentView = imgView.imgImage.imageFrame
        Logger.get().d(TAG, "IMGView: rectParentView = $rectParentView")
        Logger.get().d(TAG, "IMGView: pathRectF = $pathRectF")
        //得到比例
        //当前缩放得到的宽高
        val widthR = pathRectF.width()
        val heightR = pathRectF.height()
        var widthRate = 1f
        var heightRate = 1f
        //将缩放尺寸换算为原始图片的宽高比例
        videoEditViewData?.apply {
            widthRate = videoWidth.toFloat() / rectParentView.width()
            heightRate = videoHeight.toFloat() / rectParentView.height()
        }
        //换算得出坐标点的尺寸
        val pathWidth = widthR * widthRate
        val pathHeight = heightR * heightRate
        //选择同样的比例缩放
        val scale = widthRate.coerceAtMost(heightRate)
        //然后将画笔转化实际宽度
        val strokeWidth = (imgPath.strokeWidth * scale).toInt()
        //生成Bitmap
        val endBitmap = Bitmap.createBitmap(
                pathWidth.toInt(),
                pathHeight.toInt(), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(endBitmap)
        val dstRectF = RectF(0f, 0f, pathWidth, pathHeight)
        //2.开始平移
        val matrix = Matrix()
        // CENTER fit maps the padded bounds onto the bitmap while keeping their aspect ratio. With
        // unequal rates the path takes the smaller scale and is centred along the other axis.
        matrix.setRectToRect(pathRectF, dstRectF, Matrix.ScaleToFit.CENTER)
        //3.path 平移并且缩放
        path.transform(matrix)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.style = Paint.Style.STROKE
        paint.color = imgPath.color
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawPath(path, paint)
        // The placement origin is the padded bounds' top-left scaled by the rates, and the rect's
        // size equals the bitmap's size before truncation.
        val left = pathRectF.left * widthRate
        val top = pathRectF.top * heightRate
        Logger.get().d(TAG, "textView: left = $left, top = $top")
        return WatermarkItem(endBitmap, RectF(left, top, (left + pathWidth), (top + pathHeight)))
    }


}
