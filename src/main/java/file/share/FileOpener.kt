/*
 * Opens a file message in a web activity through the router, passing its download url, name, type,
 * message uid, channel id and save-to-drive details. Only FileMessage and BeemShareFileMessage
 * content is read. Any other content, or a missing url or type, makes openFile return without
 * doing anything.
 */
package file.share

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.task.SaveToDriveManager
import com.qualatec.protocol.im.message.BeemShareFileMessage
import com.qualatec.protocol.router.RouterUtils
import io.rong.message.FileMessage

object FileOpener {

    /**
     * Open file with SaveToDrive support
     *
     * @param context Context
     * @param uiMessage Message object
     */
    fun openFile(context: Context, uiMessage: UiMessage) {
        val content = uiMessage.message?.content ?: return
        var mediaUrl : String? = null
        var name : String? = null
        var type : String? = null
        when (content) {
            is FileMessage -> {
                mediaUrl = content.mediaUrl?.toString()
                name = content.name
                type = content.type
            }

            is BeemShareFileMessage -> {
                mediaUrl = content.mediaUrl?.toString()
                name = content.name
                type = content.type
            }
        }
        // A missing name does not stop the call; only the url and type are required.
        if (mediaUrl.isNullOrEmpty() || type.isNullOrEmpty()) return

        val msgUid = uiMessage.message.uId
        val oid = uiMessage.message.channelId
        val needSaveToDrive = SaveToDriveManager.isPendingSave(msgUid)
        // 优先用后端自采URL,若转存成功，优先用转存后的Url
        val saveOrOpenUrl = if (needSaveToDrive) {
            mediaUrl
        } else {
            SaveToDriveManager.getCachedUrl(msgUid)
        }
        val bundle = Bundle().apply {
            putString("downloadUrl", mediaUrl)
            putString("fileName", name)
            putString("ext", type)
            putString("msgUid", msgUid)
            putBoolean("need_save_drive", needSaveToDrive)
            putString("save_or_open_url", saveOrOpenUrl)  //默认优先用自采链接，若转存成功，则优先用转存成功的链接
            putBoolean("from_preview", true)
            putString("oid", oid)
            putInt("shimo_from_source", 2)
        }

        // context must be an Activity, or the cast throws ClassCastException. Request code 1000
        // marks the result that returns to that activity.
        RouterUtils.routerActivityForResult(
            context as Activity,
            "/cal_shimo/cal_shimo_web_activity/",
            bundle,
            1000
        )
    }
}
