/*
 * Holds one MediaDownloadCallback and routes lookups and download-finished events to it. Until
 * setCallback is given a non-null callback, every lookup returns null and every notify does
 * nothing. getDownloadPath also checks that the mapped file still has content.
 */
package app.media.download

import android.net.Uri
import app.util.UriUtils
import io.rong.imlib.NativeClient
import io.rong.imlib.model.Message

object MediaDownloadManager {

    private var callback: MediaDownloadCallback? = null
    fun getDownloadPath(remoteUrl: String?): String? {
        return remoteUrl?.let {
            var filePath = callback?.queryLocalPath(it)
            if (!filePath.isNullOrEmpty()) {
                // A path whose size resolves to zero or less is treated as stale: the callback
                // deletes it and null is returned, so callers see the file as not downloaded.
                if (UriUtils.getFileSize(
                        NativeClient.getApplicationContext(), Uri.parse(filePath)
                    ) <= 0
                ) {
                    callback?.deleteFile(filePath)
                    filePath = null
                }
                return filePath
            }
            return null
        }
    }

    fun getRemoteUrl(
        localPath: String,
        isOrigin: Boolean
    ): String? {
        return callback?.queryRemoteUrl(
            localPath,
            isOrigin
        )
    }

    fun setCallback(downloadCallback: MediaDownloadCallback?){
        callback = downloadCallback
    }


    fun notifyDownloadFinished(
        message: Message,
        localPath: String,
        remoteUrl: String,
        fileLength: Long,
        isOrigin: Boolean,
        isOwner: Boolean
    ) {
        // The callback takes isOrigin before fileLength, so the arguments are passed in a
        // different order from this method's parameters.
        callback?.onDownloadFinished(
            message,
            localPath,
            remoteUrl,
            isOrigin,
            fileLength,
            isOwner
        )
    }
}
