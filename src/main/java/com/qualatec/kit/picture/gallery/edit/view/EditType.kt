package com.qualatec.kit.picture.gallery.edit.view

/**
 * The tools of the gallery preview's edit menu (EditMenuExpandView): doodle, text, emoji, clip and
 * undo of the last edit.
 */
enum class EditType {
    EDIT_TYPE_PAIN,
    EDIT_TYPE_TEXT,
    EDIT_TYPE_EMOJI,
    EDIT_TYPE_CLIP,
    EDIT_TYPE_RECALL
}
