package format

/** Meeting numbers as shown (digits in groups of three) and as typed into the join field (digits only). */
object MeetingNumberFormat {
    /** "123456789" -> "123 456 789"; null gives "". */
    fun formatNumber(number: String?): String = digitsOf(number ?: "").chunked(3).joinToString(" ")

    fun digitsOf(s: CharSequence): String = s.filter { it.isDigit() }.toString()

    /** True when the text holds more than digits (spaces, pasted separators) and needs rewriting. */
    fun isFormattable(s: CharSequence): Boolean = s.isNotEmpty() && s.length != digitsOf(s).length

    /**
     * The cursor in the digits-only text after one edit: the digits before the edit's end in the old
     * text, one fewer for a delete, one more for an insert, kept within the new text.
     */
    fun computeCursor(beforeEnd: Int, isDelete: Boolean, beforeText: String, digits: String): Int {
        val before = digitsOf(beforeText.take(beforeEnd.coerceIn(0, beforeText.length))).length
        return (if (isDelete) before - 1 else before + 1).coerceIn(0, digits.length)
    }
}
