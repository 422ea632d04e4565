package mimetype

import media.MediaTypes

/**
 * What the gallery preview offers for a media type: the original-size option, the edit menu and
 * its clip tool.
 */
object MediaTypeChecker {
    /** Videos are sent as they are: the original-size option applies to images only. */
    @JvmStatic
    fun isOriginalUnsupported(mimeType: String?): Boolean = MediaTypes.isVideo(mimeType)

    /** GIFs and types other than image and video cannot be edited. */
    @JvmStatic
    fun isEditUnsupported(mimeType: String?): Boolean =
        MediaTypes.isGif(mimeType) || !(MediaTypes.isImage(mimeType) || MediaTypes.isVideo(mimeType))

    /** Only still images can be clipped. */
    @JvmStatic
    fun isClippable(mimeType: String?): Boolean = MediaTypes.isImage(mimeType) && !MediaTypes.isGif(mimeType)
}
