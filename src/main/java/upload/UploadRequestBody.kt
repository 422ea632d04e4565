/*
 * Streams the content behind a content Uri into an OkHttp request body in fixed-size chunks and
 * reports cumulative progress to an optional listener on the main thread. writeTo opens the stream
 * and estimates the total length. For each chunk it then posts a ProgressRunnable and writes and
 * flushes that chunk to the sink.
 */
package upload

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class UploadRequestBody : RequestBody {
    lateinit var context: Context
    lateinit var uri: Uri
    private lateinit var mediaType: String
    /**
     * Chunk size in bytes; it is read at the start of writeTo, so a change takes effect on the
     * next write.
     */
    var bufferSize = 8192
    private var listener: ProgressRequestBody.ProgressListener? = null

    constructor(
        context: Context,
        uri: Uri,
        mediaType: String,
        listener: ProgressRequestBody.ProgressListener?
    ) {
        this.context = context
        this.uri = uri
        this.mediaType = mediaType
        this.listener = listener
    }

    override fun contentType(): MediaType? {
        return mediaType.toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(bufferSize)
        // A null stream makes writeTo return without writing anything or reporting progress.
        val stream: InputStream = context.getContentResolver().openInputStream(uri) ?: return
        // The total prefers the asset descriptor's length. When that call fails, returns null or
        // gives a negative value, the total falls back to available(), which is only an estimate.
        val fileLength = runCatching { context.getContentResolver().openAssetFileDescriptor(uri, "r")?.use { it.length } }
            .getOrNull()?.takeIf { it >= 0 } ?: stream.available().toLong()
        stream.use {
            val handler = Handler(Looper.getMainLooper())
            var uploaded: Long = 0
            var read: Int
            while ((stream.read(buffer).also { read = it }) != -1) {
                // Posted after this chunk is counted, so each report includes the current chunk.
                uploaded += read.toLong()
                // Each runnable captures the running total at the time it is posted, for example
                // 8192 and then 16384, so reports that run late on the main thread still carry the
                // right figures.
                handler.post(ProgressRunnable(uploaded, fileLength))
                sink.write(buffer, 0, read)
                sink.flush()
            }
        }
    }

    inner class ProgressRunnable(private val uploaded: Long, private val total: Long) :
        Runnable {
        override fun run() {
            if (listener != null) {
                listener!!.onProgress(uploaded, total)
            }
        }
    }
}
