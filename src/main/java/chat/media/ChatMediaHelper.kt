/*
 * Opens a chat attachment given by its remote URL. It reuses an earlier download when that file
 * still exists, and otherwise downloads the file with RongCoreClient into the app's media
 * directory. The local path of each finished download is stored in shared preferences, keyed by
 * the URL, in one file per current user. Media files open in the widget media preview screen, and
 * other files open through an external ACTION_VIEW intent. A loading dialog is shown for the
 * download and is dismissed in every download callback except onProgress.
 */
package chat.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import app.dialog.LoadingDialogManager
import app.hook.SafeInvoker
import app.util.AppFileUtils
import app.chat.util2.FileSaver
import app.chat.util2.FileSuffixUtils
import androidx.core.content.FileProvider
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.widget.WidgetProvider
import com.qualatec.protocol.widget.model.AttachmentMedia
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongCoreClient
import java.io.File
import java.util.UUID

//文件预览辅助类
object ChatMediaHelper {

    //下载远程文件，保存到本地
    fun downloadAndPreview(activity: AppCompatActivity, url: String, fileName: String, preView: View?) {
        // getString returns an empty string when the URL was never stored, and orEmpty turns a
        // null result into an empty string as well, so the check below only needs isEmpty.
        val localPath = getLocalPath(activity.applicationContext, url).orEmpty()

        //本地存在 (a stored path whose file was since deleted is downloaded again)
        if (!TextUtils.isEmpty(localPath) && File(localPath).exists()) {
            previewFile(activity, localPath, preView)
            return
        }

        //远程
        else {
            //显示加载弹窗
            LoadingDialogManager.show(activity.supportFragmentManager)

            //下载文件
            RongCoreClient.getInstance().downloadMediaFile(UUID.randomUUID().toString() + System.currentTimeMillis(), url, fileName, getMediaDirectory(activity.applicationContext.applicationContext), object : IRongCoreCallback.IDownloadMediaFileCallback {

                // The dialog is also dismissed when the file name changes, which can happen before
                // the download has finished.
                override fun onFileNameChanged(newFileName: String) {
                    //关闭加载弹窗
                    LoadingDialogManager.dismiss()
                }

                override fun onProgress(progress: Int) {
                }

                override fun onSuccess() {
                    //关闭加载弹窗
                    LoadingDialogManager.dismiss()
                }

                // Only this success variant stores the path and previews the file. The path is
                // saved before the preview, so a later call for the same URL reuses the file.
                override fun onSuccess(uid: String, localPath: String) {
                    //保存本地路径
                    storeLocalPath(activity.applicationContext, url, localPath)
                    //预览文件
                    previewFile(activity, localPath, preView)

                    //关闭加载弹窗
                    LoadingDialogManager.dismiss()
                }

                override fun onError(code: IRongCoreEnum.CoreErrorCode) {
                    //关闭加载弹窗
                    LoadingDialogManager.dismiss()
                }

                override fun onCanceled() {
                    //关闭加载弹窗
                    LoadingDialogManager.dismiss()
                }
            })
        }
    }

    //获取媒体文件存储的路径
    private fun getMediaDirectory(context: Context): String {
        return AppFileUtils.getDirPath(context.applicationContext, "media")
    }

    //预览文件
    private fun previewFile(activity: AppCompatActivity, path: String?, preView: View?) {
        if (path == null) return

        val list = ArrayList<AttachmentMedia>()
        val file = File(path)
        // Content-sniffed type for images/media, else the type registered for the suffix.
        val type = FileSaver.getMimeType(file)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileSuffixUtils.getFileSuffix(file.name))

        //媒体文件，支持预览
        if (FileSuffixUtils.isPreviewableMedia(activity.applicationContext, file.name)) {
            // The attachment carries a file Uri and the detected type, which is null when neither
            // lookup finds a type.
            val attachmentMedia = AttachmentMedia()

            attachmentMedia.setLocalUri(Uri.fromFile(file))
            attachmentMedia.setMimeType(type)

            list.add(attachmentMedia)

            val bundle = Bundle()
            bundle.putString("CALL_FORM", "preview_calendar_media_attachments")
            bundle.putParcelableArrayList("Attachment_Media_list", list)

            WidgetProvider.getInstance().routeToMediaPreviewActivity(activity, bundle, preView)
        }

        //非媒体文件，外部打开
        else {
            val mimeType = if (TextUtils.isEmpty(type)) "*/*" else type

            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK and the read grant let the receiving app open the content Uri supplied by
            // the file provider.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(getUriForFile(activity.applicationContext, file), mimeType)

            try {
                SafeInvoker.safeStartActivity(activity, intent)
            } catch (e: Exception) {
                "exception:$e"
            }

        }
    }

    // A content Uri through the app's file provider ("<package>.fileprovider"); a plain file Uri
    // when the file lies outside the provider's paths.
    private fun getUriForFile(context: Context, file: File): Uri {
        return try {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            Uri.fromFile(file)
        }
    }

    private const val PREF_NAMED_BUSINESS = "BUSP_"
    private fun storeLocalPath(context: Context, remoteUrl: String, localPath: String) {
        // The preferences file name is the prefix plus the current user id, so each user has a
        // separate URL-to-path map. apply writes to disk asynchronously.
        val editor = context.applicationContext.getSharedPreferences(PREF_NAMED_BUSINESS + UserInfoProvider.getInstance().getCurrentUserId(), Context.MODE_PRIVATE).edit()
        editor.putString(remoteUrl, localPath)
        editor.apply()
    }

    private fun getLocalPath(context: Context, remoteUrl: String): String? {
        val prefs = context.applicationContext.getSharedPreferences(PREF_NAMED_BUSINESS + UserInfoProvider.getInstance().getCurrentUserId(), Context.MODE_PRIVATE)
        return prefs.getString(remoteUrl, "")
    }

}
