package app.mediaupload

import io.rong.imlib.sendmessagemanager.bean.SendMessage

/**
 * onUploadError receives the message after its uploadStatus is set to the error code.
 */
interface MediaUploadListener {

    fun onUploadComplete(message: SendMessage)

    fun onUploadError(message: SendMessage)
}
