/*
 * Copies the content behind a Uri into the app cache and returns the saved path, or null on
 * failure. saveUriToCache takes the file name from getDisplayName, builds the file under a cache
 * subfolder, and either writes a downscaled PNG from decodeScaledBitmap or copies the raw bytes.
 * Both public functions first require a live context from isContextAlive.
 */
package com.qualatec.rtc.meetingkit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import com.qualatec.baselib.common.log.Logger
import java.io.File
import java.io.InputStream
import kotlin.math.max
import kotlin.math.roundToInt

private const val TAG = "MeetingFileUtil"

/**
 * Returns null when no downscaling is needed, which tells the caller to copy the bytes unchanged.
 */
private fun decodeScaledBitmap(context: Context, uri: Uri, compressSize: Int): Bitmap? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    val originHeight = options.outHeight
    val originWidth = options.outWidth
    val max = max(originHeight, originWidth)
    // Example: 4000x3000 with compressSize 1000 gives a scale of 4.0 and an inSampleSize of 4.
    // Content that cannot be decoded leaves both bounds at -1, so the scale is at most 1 and the
    // function returns null.
    val scale = max / compressSize.toFloat()
    if (scale <= 1f) {
        return null
    }
    val inSampleSize = scale.roundToInt()
    options.inSampleSize = inSampleSize
    Logger.get().d(
        TAG,
        "Original size of bitmap $originHeight: $originWidth is compressed into sample size of $scale"
    )
    // The bounds pass used up its stream, so the full decode opens the Uri again.
    options.inJustDecodeBounds = false

    return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
}

fun saveUriToCache(context: Context, uri: Uri, baseFolder: String?, compressSize: Int?): String? {
    if (!isContextAlive(context)) {
        return null
    }
    // Keeping only the last path element drops any directory parts from the provider's name.
    val displayName = getDisplayName(context, uri)?.let { File(it).name } ?: return null
    val path = buildString {
        append(context.cacheDir.path)
        append(File.separator)
        append(baseFolder ?: "meeting_file")
    }
    val dir = File(path)
    if (!dir.exists()) {
        if (!dir.mkdirs()) {
            Logger.get().d(TAG, "Create dir failed $path")
            return null
        }
    }
    // The result looks like <cache>/meeting_file/<millis>-report.pdf, and the timestamp keeps
    // repeated saves of one name apart.
    val savedPath = buildString {
        append(path)
        append("${File.separator}${System.currentTimeMillis()}")
        append("-") // 用于将时间戳与文件名区分开
        append(displayName)
    }
    val targetFile = File(savedPath)
    // Rejects any name whose resolved path does not lie strictly inside the target folder.
    if (!targetFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
        Logger.get().d(TAG, "Invalid file name $displayName")
        return null
    }
    val outputStream = targetFile.outputStream()
    var inputStream: InputStream? = null
    try {
        inputStream = context.contentResolver.openInputStream(uri)
        inputStream ?: return null
        if (compressSize != null && compressSize > 0) {
            val bitmap = decodeScaledBitmap(context, uri, compressSize)
            if (bitmap != null) {
                // The output is always PNG, whatever the original extension, and PNG ignores the
                // quality argument; returning here still runs finally, which closes both streams.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                return savedPath
            }
        }
        inputStream.copyTo(outputStream)
        Logger.get().d(TAG, "File stored successfully in $savedPath")
    } catch (e: Exception) {
        Logger.get().d(TAG, e.message)
        return null
    } finally {
        inputStream?.close()
        outputStream.close()
    }

    return savedPath
}

@SuppressLint("Range")
fun getDisplayName(context: Context, uri: Uri): String? {
    if (!isContextAlive(context)) {
        return null
    }
    val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
    cursor?.let {
        try {
            // An empty cursor or a missing column makes the read throw, which is logged and yields
            // null; the cursor is closed in every case.
            it.moveToFirst()
            return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        } catch (e: Exception) {
            Logger.get().d(TAG, e.message)
        } finally {
            cursor.close()
        }
    }
    return null
}
