package editor.data

/** What an edit record of a sticker undoes: its adding, a move, its deletion, or a text edit. */
enum class StickerOperation {
    ADD,
    MOVE,
    DELETE,
    EDIT
}
