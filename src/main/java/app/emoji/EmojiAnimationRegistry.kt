package app.emoji

import app.util5.EmojiHistory

/**
 * The emoji the app offers: the board's lists per tab, the quick reactions, and the emoji that
 * play an animation when a message holds nothing else.
 *
 * The lists are the emoji the app ships drawables for (res/drawable uXXXX), grouped by their
 * Unicode emoji category and kept in code point order. The history tab starts from the saved
 * history (EmojiHistory) and is replaced by EmojiHistoryManager.
 */
object EmojiAnimationRegistry {

    private val tabs: MutableMap<EmojiTab, List<String>> = linkedMapOf(
        EmojiTab.HISTORY to emptyList(),
        EmojiTab.SMILEYS_PEOPLE to emojis(
            0x1F44A, 0x1F44C, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F46A, 0x1F46B, 0x1F47B, 0x1F47C,
            0x1F47D, 0x1F47F, 0x1F48B, 0x1F494, 0x1F4A2, 0x1F4A3, 0x1F4A4, 0x1F4A9, 0x1F4AA,
            0x1F4AF, 0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F605, 0x1F606, 0x1F607, 0x1F608,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60C, 0x1F60D, 0x1F60E, 0x1F60F, 0x1F611, 0x1F612,
            0x1F613, 0x1F614, 0x1F615, 0x1F616, 0x1F618, 0x1F61A, 0x1F61C, 0x1F61D, 0x1F61E,
            0x1F61F, 0x1F621, 0x1F622, 0x1F623, 0x1F624, 0x1F628, 0x1F629, 0x1F62A, 0x1F62B,
            0x1F62C, 0x1F62D, 0x1F62E, 0x1F62F, 0x1F630, 0x1F631, 0x1F632, 0x1F633, 0x1F634,
            0x1F635, 0x1F636, 0x1F637, 0x1F648, 0x1F649, 0x1F64A, 0x1F64F, 0x1F91D, 0x1F973,
            0x261D, 0x263A, 0x270A, 0x270B, 0x270C, 0x2764, 0x1F3C2
        ),
        EmojiTab.ANIMALS_NATURE to emojis(0x1F332, 0x1F339, 0x1F33B, 0x1F434, 0x1F436, 0x1F437),
        EmojiTab.FOOD_DRINK to emojis(
            0x1F349, 0x1F356, 0x1F35A, 0x1F366, 0x1F36B, 0x1F377, 0x1F37B, 0x1F382, 0x2615
        ),
        EmojiTab.ACTIVITY to emojis(
            0x1F004, 0x1F381, 0x1F384, 0x1F389, 0x1F3B2, 0x1F3C0, 0x26BD
        ),
        EmojiTab.TRAVEL_PLACES to emojis(
            0x1F30F, 0x1F319, 0x1F3E1, 0x1F525, 0x1F556, 0x1F680, 0x1F6B2, 0x23F0, 0x23F3,
            0x2600, 0x2601, 0x2614, 0x26A1, 0x26C4, 0x26C5, 0x2744, 0x2B50
        ),
        EmojiTab.OBJECTS to emojis(
            0x1F393, 0x1F3A4, 0x1F3B5, 0x1F451, 0x1F484, 0x1F48A, 0x1F48D, 0x1F4A1, 0x1F4B0,
            0x1F4DA, 0x1F4DE, 0x1F4E2, 0x1F52B, 0x1F6BF, 0x270F
        ),
        EmojiTab.SYMBOLS to emojis(0x1F6AB),
        EmojiTab.FLAGS to emptyList()
    )

    private var historyLoaded = false

    /**
     * Quick reactions, in the order the reaction popups show them (six slots; the popups put the
     * user's own other emoji, or the add-more entry, after them).
     */
    private val quickEmojis: List<String> =
        emojis(0x1F44D, 0x2764, 0x1F602, 0x1F62E, 0x1F622, 0x1F64F)

    /**
     * Emoji -> Lottie animation asset played instead of a message that holds only that emoji.
     * The app ships no emoji animations, so no message plays one.
     */
    val animations: Map<String, String> = emptyMap()

    /**
     * The board's lists, one per tab, in tab order. EmojiHistoryManager writes the HISTORY entry.
     */
    @JvmStatic
    fun getTabs(): MutableMap<EmojiTab, List<String>> {
        if (!historyLoaded) {
            historyLoaded = true
            tabs[EmojiTab.HISTORY] = EmojiHistory.getInstance().emojiHistory ?: emptyList()
        }
        return tabs
    }

    /** The same lists as [getTabs], for the board's adapters. */
    val emojis: Map<EmojiTab, List<String>>
        get() = getTabs()

    @JvmStatic
    fun getQuickEmojis(): List<String> = quickEmojis

    /** The reactions the message widgets offer: the quick reactions. */
    @JvmStatic
    fun getBeltaTiaEmojis(): List<String> = quickEmojis

    private fun emojis(vararg codePoints: Int): List<String> =
        codePoints.map { String(Character.toChars(it)) }
}
