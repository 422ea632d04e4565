package groupmention

/**
 * Told by GroupMentionInputManager to delete a whole mention block, [start, end) of the bound input.
 */
interface MentionDeleteListener {
    fun onMentionDelete(start: Int, end: Int)
}
