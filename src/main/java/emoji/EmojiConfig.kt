package emoji

import app.util5.DensityUtils

/**
 * Settings of the emoji stickers placed on an edited picture or video.
 */
object EmojiConfig {

    /** Side of an emoji sticker at scale 1, in pixels (48dp on this display). */
    @JvmStatic
    val size: Float
        get() = DensityUtils.dpToPxFloat(48f)
}
