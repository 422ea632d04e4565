package editor.data

import imageedit.DoodleStroke

/** Edit record of one finished brush stroke; isMosaicEdit picks the mosaic or the doodle undo stack. */
class BrushEditData(val isMosaicEdit: Boolean, val stroke: DoodleStroke)
