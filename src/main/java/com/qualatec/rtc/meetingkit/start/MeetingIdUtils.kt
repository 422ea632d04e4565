/*
 * Formats meeting numbers into space-separated groups and works out where the cursor lands after
 * an edit.
 */
package com.qualatec.rtc.meetingkit.start

object MeetingIdUtils {

    private const val TAG : String = "MeetingIdUtils"

    /**
     * 计算当前光标的位置
     */
    fun calcCursorPosition(
        start: Int,
        isDelete: Boolean,
        before: String,
        after: String
    ): Int {

        if (before.isEmpty()) {
            return start + 1
        }
        // An edit at the end of the old text puts the cursor at the end of the new text.
        if (start == before.length) {
            return after.length
        }
        var index = 0
        for (i in after.indices) {
            val itemChar = after[i]
            if (index < start && after.length < index + (if (isDelete) -1 else 1) && before[index] != itemChar) {
                return if (after[index + (if (isDelete) -1 else 1)] == ' ') index + (if (isDelete) -1 else 1) - 1 else index + (if (isDelete) -1 else 1)
            }
            index += 1
        }

        // Steps one place from start, back on delete and forward otherwise, and one more if that
        // lands just after a space in either text, capped at after's length. Example: an insert
        // with start 3, before "123 456" and after "123 9456" gives 4, which follows a space, so
        // the result is 5.
        val result =
            Math.min(if (shouldSkipSpace(start + (if (isDelete) -1 else 1), after, before)) start + (if (isDelete) -1 else 1) + (if (isDelete) -1 else 1) else start + (if (isDelete) -1 else 1), after.length)
        return result
    }

    /**
     * 判断是否是空格
     */
    private fun isSpaceBefore(result: Int, compileStr: String): Boolean {
        return result < compileStr.length && (compileStr[result - 1] == ' ')
    }

    /**
     * 判断是否应该跳过空格
     */
    private fun shouldSkipSpace(result: Int, after: String, before: String): Boolean {
        return result > 0 && (isSpaceBefore(result, after) || isSpaceBefore(result, before))
    }

    /**
     * 去掉原有空格后,在每三位数字后面加一个空格
     */
    fun addSpaces(inputString: CharSequence): String {
        // Strips existing spaces, then splits off three characters at a time while more than four
        // remain, so the last group holds at most four: "1234567" gives "123 4567" and "12345678"
        // gives "123 456 78".
        var inputString = inputString
        inputString = inputString.toString().replace(" ", "")
        if (inputString.length <= 4) {
            return inputString
        }
        val subString = addSpaces(inputString.subSequence(3, inputString.length))
        return inputString.subSequence(0, 3).toString() + " " + subString
    }
}
