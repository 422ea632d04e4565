/*
 * Saves a card bitmap to the device pictures or hands it to a share chooser. saveBitmap works on
 * the IO dispatcher: it writes a JPEG named from the given file name, shows a toast for success or
 * failure, and on success broadcasts a media scan for the saved file. shareBitmap runs on the
 * caller's thread: it inserts the bitmap into MediaStore and sends the returned content URI
 * through an ACTION_SEND chooser.
 */
package com.qualatec.im.businesscard.helper

import app.AppContextHolder
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.hook.SafeInvoker
import app.util5.BitmapUtils
import util.ToastUtils
import com.qualatec.im.conversation.R
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusinessCardImageExporter : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    fun saveBitmap(fileName: String, bitmap: Bitmap) {
        launch {
            // A file name of "card42" is saved as "card42_business_card.jpg".
            val path = BitmapUtils.saveToPictures(AppContextHolder.getContext(), bitmap, "${fileName}_business_card.jpg")
            // A null or empty path from the save is treated as a failure, and no scan is
            // requested.
            if (path.isNullOrEmpty()) {
                ToastUtils.show(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.failed_to_save))
            } else {
                ToastUtils.show(
                    AppContextHolder.getContext(),
                    AppContextHolder.getContext().getString(R.string.beem_business_card_save_successfully)
                )
                // Let the media scanner index the saved file
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contenturi = Uri.fromFile(File(path))
                intent.data = contenturi
                AppContextHolder.getContext().sendBroadcast(intent)
            }
        }
    }

    fun shareBitmap(activity: Activity, bitmap: Bitmap) {
        // insertImage writes the bitmap with an empty title and no description and returns the new
        // image's content URI as a string.
        val s = MediaStore.Images.Media.insertImage(AppContextHolder.getContext().getContentResolver(), bitmap, "", null)
        // If the insert gives no URI, the method returns without sharing or showing any message.
        if (!s.isNullOrEmpty()) {
            val destinationUri = Uri.parse(s)

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, destinationUri)
            intent.type = "image/*"
            // Going through SafeInvoker keeps the chooser launch separate from the direct
            // startActivity call.
            SafeInvoker.safeStartActivity(activity, Intent.createChooser(intent, "二维码分享"))
        }
    }
}
