package app.mediaupload

import io.rong.imlib.sendmessagemanager.bean.SendMessage

/**
 * onUploadError receives the message after its uploadStatus is set: Done on success, Loading on cancel, the
 * error code on failure.
 */
interface MediaUploadListener {

    fun onUploadComplete(message: SendMessage)

    fun onUploadError(message: SendMessage)
}
