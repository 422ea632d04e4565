package editor.data

import androidx.annotation.ColorInt
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView

/**
 * Edit record of a text sticker: the operation, the text and colour before it (restored by undo
 * of EDIT), and the transform before it.
 */
class TextEditData(
    val type: StickerOperation,
    val textView: IMGStickerView,
    val text: String,
    @ColorInt val textColor: Int,
    val scale: Float,
    val rotation: Float,
    val translateX: Float,
    val translateY: Float
)
