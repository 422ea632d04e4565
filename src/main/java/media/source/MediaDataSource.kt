/*
 * Declares the lifecycle of a media data source; open, setExtractor, read and skip may throw
 * IOException, while init and close declare no checked exceptions.
 */
package media.source

import android.media.MediaExtractor
import java.io.IOException

/**
 * 媒体数据源抽象
 *
 * 提供统一的接口来处理媒体数据的初始化、打开、读取、跳过和关闭操作。
 *
 **/
interface MediaDataSource {

    fun init()

    @Throws(IOException::class)
    fun open()

    @Throws(IOException::class)
    fun setExtractor(extractor: MediaExtractor)

    fun close()

    @Throws(IOException::class)
    fun read(buffer: ByteArray, off: Int, len: Int): Int

    @Throws(IOException::class)
    fun skip(position: Long)
}
