package imageedit

/**
 * What a touch on the edit view does: nothing, draw a doodle, paint mosaic, or cut the image
 * free-hand (CLIP_MANUAL) or by rectangle (CLIP_RECT); CLIP is the clip screen itself.
 */
enum class EditMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP,
    CLIP_MANUAL,
    CLIP_RECT
}
