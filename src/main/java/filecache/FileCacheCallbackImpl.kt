/*
 * Backs the media download callback with the work database's cache-file table. Lookups map a
 * remote URL to a local path and back, and deletions remove rows by local path. A finished
 * download replaces any row for the same message with a new one.
 */
package filecache

import app.db.converter.WorkDatabaseManager
import app.media.download.MediaDownloadCallback
import com.qualatec.im.db.dbentity.CacheFile
import io.rong.imlib.model.Message

/**
 * 文件缓存的实现
 */
object FileCacheCallbackImpl : MediaDownloadCallback {

    override fun queryLocalPath(remoteUrl: String?): String? {
        return WorkDatabaseManager.getInstance().cacheFileDao.getLocalPath(remoteUrl)
    }

    override fun queryRemoteUrl(localPath: String?, isOrigin: Boolean): String? {
        return WorkDatabaseManager.getInstance().cacheFileDao.getRemoteUrl(localPath, isOrigin)
    }

    override fun deleteFile(downloadPath: String) {
        WorkDatabaseManager.getInstance().cacheFileDao.deleteByLocalPath(downloadPath)
    }

    override fun onDownloadFinished(
        message: Message, localPath: String?, remoteUrl: String?,
        isOrigin: Boolean, fileLength: Long, isOwner: Boolean,
    ) {
        // Both remoteUrl and localPath must be non-null; a null in either throws
        // NullPointerException before anything is written.
        val cacheFile = CacheFile(
            remoteUrl!!, localPath!!, message.messageId, message.channelId, message.targetId,
            isOwner, isOrigin, fileLength
        )

        val instance = WorkDatabaseManager.getInstance()
        instance.cacheFileDao.apply {
            // Deleting by message id first means a repeated download for the same message replaces
            // its earlier row rather than adding another.
            deleteByMsgId(message.messageId)
            insertCacheFile(cacheFile)
        }
    }
}
