/*
 * Holds a process-wide table of quick emoji, each pairing an integer code with a drawable
 * resource. init loads the table from two array resources of equal length, looked up by name.
 * Entries can be reached by index through emojiList and by code through emojiMap. isEmojiOnly
 * checks a string one character at a time with isEmojiChar to decide whether chat text is emoji
 * alone.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.msg

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

object QuickEmojiManager {
    /**
     * Pairs an emoji code with its drawable resource id; resId is -1 when the array entry is not a
     * resource.
     */
    class QuickEmoji2(val code: Int, val resId: Int)

    var density: Float = 0.toFloat()
    var appContext: Context? = null
    var emojiMap: MutableMap<Int, QuickEmoji2> = LinkedHashMap()
    var emojiList: MutableList<QuickEmoji2> = ArrayList<QuickEmoji2>()

    /**
     * 根据表情的 index 获得对应的码
     *
     * @param index 表情的 index
     * @return 与表情 index 对应的码
     */
    fun getEmojiCode(index: Int): Int {
        // An out-of-range index throws here, unlike getEmojiDrawable, which returns null.
        return emojiList.get(index).code
    }

    /**
     * 根据表情的 index 获取对应的 drawable
     *
     * @param index 表情的 index
     * @return 与表情 index 对应的 drawable
     */
    fun getEmojiDrawable(context: Context, index: Int): Drawable? {
        if (index >= 0 && index < emojiList.size) {
            val emoji: QuickEmoji2 = emojiList.get(index)
            return context.getResources().getDrawable(emoji.resId)
        }
        return null
    }

    /**
     * 获得所有表情的总数
     *
     * @return 所有表情的总数
     */
    fun getEmojiCount(): Int {
        // Counts the distinct codes in the map, so a duplicate code counts once.
        return emojiMap.size
    }

    fun init(context: Context) {
        appContext = context.getApplicationContext()

        val resources: Resources = context.getResources()

        // getIdentifier returns 0 when the array is missing, and reading id 0 throws
        // Resources.NotFoundException.
        val codeArrayId: Int = resources.getIdentifier("meeting_quick_emoji_code", "array", context.getPackageName())
        val emojiCodeArray: IntArray = resources.getIntArray(codeArrayId)

        val emojiIdArrayId: Int = resources.getIdentifier("meeting_quick_emoji_res", "array", context.getPackageName())
        val typedArray: TypedArray = resources.obtainTypedArray(emojiIdArrayId)

        // Codes and drawables are matched by position, so arrays of unequal length stop the load.
        if (emojiCodeArray.size != typedArray.length()) throw RuntimeException("Emoji resource init fail.")

        var index = 0
        while (index < emojiCodeArray.size) {
            val emoji = QuickEmoji2(emojiCodeArray[index], typedArray.getResourceId(index, -1))

            // A repeated code overwrites its map entry but is still appended to the list.
            emojiMap[emojiCodeArray[index]] = emoji
            emojiList.add(emoji)
            index++
        }
        val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
        density = dm.density

        // Returns the TypedArray to the system once all ids have been read.
        typedArray.recycle()
    }

    /**
     * Null gives false, but an empty string gives true because no character fails the check.
     */
    fun isEmojiOnly(input: String?): Boolean {
        if (input == null) {
            return false
        }

        val letters = input.toCharArray()
        for (letter in letters) {
            if (!isEmojiChar(letter)) {
                return false
            }
        }
        return true
    }

    // True for characters outside the plain XML character ranges, such as the surrogate halves of emoji
    fun isEmojiChar(codePoint: Char): Boolean {
        return codePoint.code != 0x0
                && codePoint.code != 0x9 // tab
                && codePoint.code != 0xA // line break
                && codePoint.code != 0xD // carriage return
                && (codePoint.code !in 0x20..0xD7FF) // visible characters
                && (codePoint.code !in 0xE000..0xFFFD)
                && (codePoint.code !in 0x10000..0x10FFFF)
    }
}
