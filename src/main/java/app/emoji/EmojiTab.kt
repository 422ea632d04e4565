package app.emoji

/**
 * Categories of the emoji board. The order is the order of the board's tabs and pages: the tab
 * icons (EmojiTabAdapter) and the pager pages are matched to a tab by ordinal.
 */
enum class EmojiTab {
    HISTORY,
    SMILEYS_PEOPLE,
    ANIMALS_NATURE,
    FOOD_DRINK,
    ACTIVITY,
    TRAVEL_PLACES,
    OBJECTS,
    SYMBOLS,
    FLAGS;

    companion object {
        /** The tab at a pager position; a position outside the tabs gives HISTORY. */
        @JvmStatic
        fun fromIndex(index: Int): EmojiTab = values().getOrElse(index) { HISTORY }
    }
}
