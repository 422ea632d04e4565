package editor.data

/** The brush of the image editor's doodle tool: three stroke widths, or the mosaic brush. */
enum class BrushStyle {
    BRUSH_STYLE_SLENDER,
    BRUSH_STYLE_NORMAL,
    BRUSH_STYLE_THICK,
    BRUSH_STYLE_MOSAIC
}
