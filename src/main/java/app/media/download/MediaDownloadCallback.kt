/*
 * Lets MediaDownloadManager map remote URLs to local paths and back, delete files and report
 * finished downloads, leaving the storage of that mapping to the implementer.
 */
package app.media.download

import io.rong.imlib.model.Message

interface MediaDownloadCallback {
    fun queryLocalPath(remoteUrl: String?): String?
    fun queryRemoteUrl(localPath: String?, isOrigin: Boolean): String?
    fun deleteFile(downloadPath: String)
    fun onDownloadFinished(
        message: Message,
        localPath: String?,
        remoteUrl: String?,
        isOrigin: Boolean,
        fileLength: Long,
        isOwner: Boolean
    )
}
