/*
 * Caches avatar bitmaps in a size-capped in-memory LRU map and as PNG files in an app-private
 * directory. cacheBitmap puts a bitmap in memory right away and sends it through iconEvents to a
 * collector started in init, which writes the files one at a time. loadBitmap checks memory first,
 * then decodes the file from disk and promotes it into memory. A read-write lock keeps file
 * renames and deletes apart from reads. On first access, files older than 32 days are removed.
 */
package io.rongcloud.beemcall.main.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.mainlist.view.listToString
import io.rongcloud.beemcall.calllog.mainlist.view.md5OfString
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.reportErrorAsync
import java.io.File
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 头像图片缓存（内存 + 文件）
 */
object IconBitmapCache : Taggable, CoroutineScope {

    override val TAG: String = "BitmapCacher"

    private val cacheDir: String =
        CallApi.instance.appContext.filesDir.path + File.separator + "callIconCache"

    /**
     * The true flag makes the map access-ordered, so each read moves an entry to the end and the
     * eldest entry is the least recently used; the synchronized wrapper lets coroutines on several
     * threads share it.
     */
    private val memoryCache: MutableMap<String, Bitmap> = Collections.synchronizedMap(object : LinkedHashMap<String, Bitmap>(8, .75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>): Boolean {
            // Eviction starts once an insert brings the size to 20, so at most 19 bitmaps stay
            // after each put.
            return size >= 20
        }
    })

    /**
     * With no buffer, emit can suspend until the collector in init takes the pair, which is why
     * cacheBitmap emits inside launch.
     */
    private val iconEvents = MutableSharedFlow<Pair<String, Bitmap>>() // key to bitmap

    /**
     * Write lock covers renames and deletes; read lock covers the existence check plus decode, so
     * a file cannot vanish or change while it is being read.
     */
    private val cacheLock = ReentrantReadWriteLock()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + SupervisorJob()

    init {
        File(cacheDir).mkdirs()

        // Runs once, when the object is first used; each stale file is deleted under the write
        // lock and the deletions are counted for the log.
        launch {
            val count = File(getCacheDir()).listFiles().asFlow()
                .oldIconFiles()
                .onEach { file ->
                    cacheLock.write {
                        file.delete()
                    }
                }
                .flowOn(Dispatchers.IO)
                .toList().size
            logWithClassTag("cleanIconCache", "count" to count.toString())
        }


        // flatMapConcat finishes each save before starting the next, so files are written in emit
        // order.
        iconEvents.flatMapConcat {
            saveBitmapResults(it.first, it.second)
        }.onEach {
            logWithClassTag("cacheIcon", "success" to "${it.first}", "key" to it.second)
        }.launchIn(this)
    }

    private class OldIconFileFlow(private val upstream: Flow<File>) : Flow<File> {
        override suspend fun collect(resultCollector: FlowCollector<File>) {
            upstream.collect {
                // 32 × 86,400,000 ms = 2,764,800,000 ms; files modified before that cutoff are
                // emitted for deletion.
                val oldLine = System.currentTimeMillis() - 32 * 86400000L // -32天
                if (it.lastModified() < oldLine) { // mills
                    resultCollector.emit(it)
                }
            }
        }
    }

    private fun Flow<File>.oldIconFiles(): Flow<File> {
        return OldIconFileFlow(this)
    }

    fun saveBitmapResults(
        key: String,
        bitmap: Bitmap
    ): Flow<Pair<Boolean, String>> {
        return flow {

            // Compression writes to the temp file outside the lock, so readers are not blocked;
            // only the rename onto the final name is locked.
            val tempFile = getTempFile(key)
            tempFile.outputStream().use {
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    it
                )
            }
            cacheLock.write {

                emit(tempFile.renameTo(getCacheFile(key)) to key)
            }
        }.catch {
            // Any exception from writing or renaming is reported, then false is emitted for the
            // key so the collector still gets a result.
            reportErrorAsync(
                "cacheIconFailed",
                "error" to (it.message ?: "unknow"),
                "stack" to it.stackTrace.joinToString(transform = { "$it\n" })
            )
            emit(false to key)
        }
    }


    suspend fun loadBitmap(
        key: String,
        context: CoroutineContext = Dispatchers.Default
    ): Bitmap? = withContext(context) {
        // A memory hit returns without touching the lock or the disk.
        val cached = memoryCache[key]
        if (cached != null) {
            cached
        } else {
            cacheLock.read {
                if (hasCachedIcon(key)) {
                    val bitmap = getCacheFile(key).inputStream().use { BitmapFactory.decodeStream(it) }
                    // A failed decode is not stored, so a later call tries the file again.
                    if (bitmap != null) {
                        memoryCache[key] = bitmap
                    }
                    bitmap
                } else {
                    null
                }
            }
        }
    }

    fun getMemoryCache(): MutableMap<String, Bitmap> {
        return memoryCache
    }

    fun getCacheDir(): String = cacheDir

    fun getCacheFile(key: String): File {
        return File(cacheDir, "$key.png")
    }

    /**
     * 会进行一次 重排 :todo 注意key 的检查..
     */
    fun buildCacheKey(uids: List<Pair<String, String>>, size: Int): String {
        // Sorting makes the key independent of input order: [("b","2"),("a","1")] with size 48
        // gives ["a1","b2"], and the result is the md5OfString output with "48" appended.
        val uidKey = uids.sortedBy { it.first }.map { "${it.first}${it.second}" }
        return uidKey.listToString().md5OfString() + "${size}"
    }

    fun getTempFile(key: String): File {
        return File(cacheDir, "${key}_temp.png")
    }

    fun hasCachedIcon(key: String): Boolean {
        return getCacheFile(key).exists()
    }

    fun putInMemory(cacheKey: String, resource: Bitmap) {
        memoryCache[cacheKey] = resource
    }

    /**
     * The bitmap is usable from memory at once, while the disk copy is written later by the
     * iconEvents collector.
     */
    fun cacheBitmap(key: String, bitmap: Bitmap) {
        launch {
            iconEvents.emit(key to bitmap)
        }
        memoryCache[key] = bitmap
    }
}
