package imageedit

import androidx.annotation.ColorInt

/** The text of a text sticker and its colour. */
data class StickerText(val text: String, @ColorInt val color: Int)
