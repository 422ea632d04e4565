/*
 * Callback for share-file changes: a new, possibly null, file name or a chosen document.
 */
package app.share2

import com.qualatec.protocol.ultra.drive.bean.ShareDocInfo

interface ShareFileListener {
    fun onShareFileNameChanged(fileName: String?)

    fun onShareFileSelected(info: ShareDocInfo)
}
