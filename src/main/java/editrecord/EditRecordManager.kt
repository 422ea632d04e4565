package editrecord

import android.content.Context
import android.util.ArrayMap
import androidx.annotation.ColorInt
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView
import editor.data.BrushEditData
import editor.data.StickerEditData
import editor.data.StickerOperation
import editor.data.TextEditData
import imageedit.DoodleStroke
import imageedit.EditMode

/**
 * Edit history of the gallery preview, per media id: the stack of edit records (doodle, sticker,
 * text, ...) that undo walks back through, and the path of the media's saved edited file.
 * Lives for one preview session; onPreviewClosed ends it.
 */
object EditRecordManager {
    private val records = ArrayMap<Long, MutableList<Any>>()
    private val editPaths = ArrayMap<Long, String>()

    @Synchronized
    fun addRecord(mediaId: Long, record: Any) {
        records.getOrPut(mediaId) { ArrayList() }.add(record)
    }

    /** The newest record of the media, or null when it has no edit left to undo. */
    @Synchronized
    fun getLastRecord(mediaId: Long): Any? = records[mediaId]?.lastOrNull()

    @Synchronized
    fun removeLastRecord(mediaId: Long) {
        val list = records[mediaId] ?: return
        if (list.isNotEmpty()) {
            list.removeAt(list.size - 1)
        }
        if (list.isEmpty()) {
            records.remove(mediaId)
        }
    }

    /** Drops the whole history of the media (it left the selection). */
    @Synchronized
    fun remove(mediaId: Long) {
        records.remove(mediaId)
        editPaths.remove(mediaId)
    }

    @Synchronized
    fun saveEditPath(mediaId: Long, path: String) {
        editPaths[mediaId] = path
    }

    @Synchronized
    fun getEditPath(mediaId: Long): String? = editPaths[mediaId]

    /**
     * The preview closed: the undo history ends. Edited file paths stay known only when media was
     * sent, since the send still reads those files.
     */
    @Synchronized
    fun onPreviewClosed(mediaSent: Boolean) {
        records.clear()
        if (!mediaSent) {
            editPaths.clear()
        }
    }

    /**
     * Records a finished brush stroke (doodle or mosaic) of the media so undo can take it back.
     * The stroke is already in the view; context and scroll position are not needed for that.
     */
    fun addDoodleRecord(context: Context, mediaId: Long, stroke: DoodleStroke, scrollX: Float, scrollY: Float) {
        addRecord(mediaId, BrushEditData(stroke.mode == EditMode.MOSAIC, stroke))
    }

    /** Records a sticker operation with the transform the sticker had before it, for undo. */
    fun addStickerRecord(
        mediaId: Long, view: IMGStickerView, type: StickerOperation,
        scale: Float, rotation: Float, translateX: Float, translateY: Float
    ) {
        addRecord(mediaId, StickerEditData(type, view, scale, rotation, translateX, translateY))
    }

    /** Records a text sticker operation with the text, colour and transform before it, for undo. */
    fun addTextRecord(
        mediaId: Long, view: IMGStickerView, type: StickerOperation, text: String, @ColorInt color: Int,
        scale: Float, rotation: Float, translateX: Float, translateY: Float
    ) {
        addRecord(mediaId, TextEditData(type, view, text, color, scale, rotation, translateX, translateY))
    }

    /** Drops the undo history of the media; its saved edit path stays. */
    @Synchronized
    fun clearRecords(mediaId: Long) {
        records.remove(mediaId)
    }
}
