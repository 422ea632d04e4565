package editor.data

import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView

/**
 * Edit record of an image sticker: the operation and the transform the sticker had before it,
 * which undo puts back.
 */
class StickerEditData(
    val type: StickerOperation,
    val stickerView: IMGStickerView,
    val scale: Float,
    val rotation: Float,
    val translateX: Float,
    val translateY: Float
)
