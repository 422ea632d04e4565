/*
 * Callbacks for sticker editing: adding one at an offset, showing the delete area, clearing all
 * stickers, and gesture start and end, which pass the view with its earlier translation, rotation
 * and scale.
 */
package imageedit.listener

import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView
import imageedit.DoodleStroke

interface StickerListener {
    fun onStickerAdd(imgPath: DoodleStroke, translationX: Float, translationY: Float)
    fun setDeleteViewVisible(showDeleteView: Boolean, showDeleteRedBg: Boolean)
    fun clearSticker()
    fun onStickerGestureStart(stickerView: IMGStickerView?, prevTranslationX: Float, prevTranslationY: Float, prevRotation: Float, prevScale: Float)
    fun onStickerGestureEnd(stickerView: IMGStickerView?, prevTranslationX: Float, prevTranslationY: Float, prevRotation: Float, prevScale: Float)
}
