/*
 * Collects the disk and decode work of the image editor. Sources are decoded at a reduced sample
 * size and then rotated by their EXIF angle. The editor's rendered bitmap is written to a
 * per-media WebP file in app external storage, and that file is later deleted on a background
 * executor. A shared BitmapCache hands out one transparent bitmap per size. Methods marked
 * WorkerThread block on I/O or allocation, and saving reports its result only through
 * SaveListener.
 */
package app.imageedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.WorkerThread
import app.util5.BitmapUtils
import app.util5.MediaUtils
import app.util5.TaskExecutor
import app.util5.UriPathUtils
import com.alvelix.imageeditlibrary.editimage2.view.IMGView
import com.qualatec.baselib.common.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import decoder.UriBitmapLoader
import sampling.SampleSizeUtils
import editrecord.EditRecordManager
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 编辑图片相关的工具类
 * 将解码的bitmap保存成文件放到sdcard里
 */
object EditBitmapUtil {
    /**
     * Shared by every createBlankBitmap call and keyed by size strings, so at most ten distinct
     * sizes stay cached at once.
     */
    private val bitmapCache = BitmapCache()

    /**
     * 删除指定的编辑文件
     * @param editFile 编辑文件路径
     */
    fun deleteFile(editFile: String) {
        // 记录开始时间
        val startTime = System.currentTimeMillis()

        Logger.get().d("EditBitmapUtil", " -- deleteSaveEditFile startTime = $startTime")
        MediaUtils.deleteFile(editFile)

        // 计算并记录耗时
        val endTime = System.currentTimeMillis()
        val costTime = endTime - startTime
        Logger.get().d("EditBitmapUtil", " -- deleteSaveEditFile EndTime = $costTime")
    }

    /**
     * 异步删除媒体对应的编辑文件
     */
    fun deleteEditFile(mediaId: Long) {
        // The path lookup and existence check run on the calling thread; only the deletion itself
        // is queued on the TaskExecutor. Null, empty or missing paths schedule nothing.
        EditRecordManager.getEditPath(mediaId)?.let {
            if (it.isNotEmpty()) {
                val file = File(it)
                if (file.exists()) {
                    TaskExecutor.getInstance().execute {
                        deleteFile(it)
                    }
                }
            }
        }
    }

    /**
     * 根据尺寸创建一个透明颜色的bitmap
     * 提供了缓存机制，每种尺寸只做一次新建工作
     */
    @WorkerThread
    fun createBlankBitmap(width: Int, height: Int): Bitmap {
        // Example: 1080 by 1920 gives the key 1080x1920, and later calls with that size return the
        // same Bitmap instance, so all callers share it.
        val key = "${width}x$height"
        var bitmap = bitmapCache.getBitmap(key)

        // A cached entry that was recycled elsewhere is rebuilt and replaces the old entry,
        // because a recycled Bitmap can't be drawn.
        if (bitmap == null || bitmap.isRecycled) {
            // Zero pixels in ARGB_4444 are fully transparent. Bitmap.createBitmap throws for a
            // zero or negative width or height.
            val pixels = IntArray(width * height).apply { fill(0) }
            bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_4444)
            bitmapCache.putBitmap(key, bitmap)
        }

        return bitmap
    }

    /**
     * 位图解码方法，用于解码带有剪辑尺寸的位图。
     * 该方法首先获取原始图片的EXIF方向信息，然后根据指定的宽度和高度计算采样率并解码位图。
     * 最后，根据EXIF方向信息旋转位图，返回最终的位图结果。
     */
    @WorkerThread
    fun decodeClippedBitmap(path: String, clipWidth: Int, clipHeight: Int): Bitmap {
        // 获取原始图片的EXIF方向信息
        val rotationDegrees = BitmapUtils.getExifRotation(path)

        // 根据指定路径创建位图加载器
        val loader = UriBitmapLoader(Uri.parse(path))

        // 初始化BitmapFactory选项
        var options = BitmapFactory.Options().apply {
            inSampleSize = 1 // 默认采样率为1，即原始尺寸
            inJustDecodeBounds = true // 首次解码时只获取图片尺寸信息
        }

        // 读取图片边界信息，不解码像素数据
        loader.decode(options)

        // 根据指定的宽度和高度调整采样率，以适应显示需求
        if (clipWidth > 0 && clipHeight > 0) {
            // Example: a 4000-pixel-wide source clipped to 1000 gives the ratio 4.0, which rounds
            // to 4 and goes to computeSampleSize. Height is handled the same way, and max keeps
            // the stronger reduction. If either clip size is 0 or less, inSampleSize stays 1 and
            // the full image is decoded.
            if (options.outWidth > clipWidth) {
                options.inSampleSize = SampleSizeUtils.computeSampleSize(
                    (1f * options.outWidth / clipWidth).roundToInt()
                )
            }
            if (options.outHeight > clipHeight) {
                options.inSampleSize = max(
                    options.inSampleSize,
                    SampleSizeUtils.computeSampleSize(
                        (1f * options.outHeight / clipHeight).roundToInt()
                    )
                )
            }
        }

        // 二次解码，加载实际的位图像素数据
        options.inJustDecodeBounds = false
        // The same loader and options are used again, now with the chosen inSampleSize and pixel
        // decoding switched on. The result is passed to rotateBitmap only when the EXIF rotation
        // is positive.
        val bitmap = loader.decode(options)

        // 根据EXIF方向信息旋转位图
        return if (rotationDegrees > 0) UriPathUtils.rotateBitmap(rotationDegrees, bitmap) else bitmap
    }

    /**
     * 根据当前系统版本决定图片编码格式
     */
    fun getCompressFormat(): Bitmap.CompressFormat {
        // WEBP_LOSSY exists only from API 30 (R); older versions use the plain WEBP constant,
        // which is lossy at the quality of 80 used when saving.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
    }

    /**
     * 实现从 Uri 获取本地路径的功能
     *
     * @param context 上下文对象
     * @param uriPath Uri 路径
     * @return 本地路径
     */
    fun getPathFromUri(context: Context, uriPath: String): String {
        return MediaUtils.getPathFromUri(
            context,
            Uri.parse(
                if (uriPath.startsWith("content://") || uriPath.startsWith(
                        "file://"
                    )
                ) {
                    uriPath
                } else {
                    "file://$uriPath"
                }
            )
        )
    }


    /**
     * 将编辑后的图片 bitmap 保存为文件，并通过监听器回调文件路径
     *
     * @param context 上下文对象
     * @param imgView IMGView 对象
     * @param saveListener 保存监听器
     */
    @WorkerThread
    fun saveEditImageToFile(
        context: Context,
        imgView: IMGView,
        mediaId: Long,
        saveListener: SaveListener?
    ) {
        // 记录开始时间
        val startTime = System.currentTimeMillis()
        Logger.get().d("EditBitmapUtil", " -- saveEditImageToFile startTime = $startTime")

        // If saveBitmap returns null, nothing is written and saveListener is not called, so a
        // caller waiting for onSaved gets no signal.
        imgView.saveBitmap()?.let { bitmap ->
            var fos: FileOutputStream? = null
            var editPath: String? = null
            try {
                // The name depends only on mediaId, so saving the same media again overwrites the
                // earlier file in the image/edit folder.
                val file = File(
                    context.getExternalFilesDir("/image/edit/"),
                    "${mediaId}_media_edit.webp"
                )
                fos = FileOutputStream(file)
                bitmap.compress(getCompressFormat(), 80, fos)
                fos.flush()
                // Set only after compress and flush finish; on an IOException editPath stays null
                // and the listener receives null.
                editPath = file.path
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The bitmap from saveBitmap is recycled whether or not writing succeeded, so no
                // one may draw it after this call.
                bitmap.recycle()
                try {
                    fos?.close()
                    // Runs after close; if close throws, the IOException is caught below and both
                    // onSaved and the timing log are skipped.
                    saveListener?.onSaved(mediaId, editPath)
                    // 计算并记录耗时
                    val endTime = System.currentTimeMillis()
                    val costTime = endTime - startTime
                    Logger.get().d("EditBitmapUtil", " -- saveEditImageToFile EndTime = $costTime")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 保存监听器接口
     */
    interface SaveListener {
        /**
         * editPath is null when the write failed and otherwise holds the saved file's path.
         */
        fun onSaved(mediaId: Long, editPath: String?)
    }

}
