/*
 * Keeps an in-memory tally per user id: increment starts a new id at 1 and adds one on later
 * calls, while remove and clear drop entries.
 */
package app.counter

/**
 * userId 计数器
 */
class UserCounter {
    private val counts = HashMap<String, Long>()

    fun increment(userId: String) {
        if (!counts.containsKey(userId)) {
            counts[userId] = 1
        } else {
            counts[userId] = (counts[userId] ?: 0) + 1
        }
    }

    fun clear() {
        counts.clear()
    }

    /**
     * Returns the backing HashMap itself, so later increments, removals and clears show through to
     * the caller.
     */
    fun getCounts(): Map<String, Long> = counts

    fun remove(userId: String) {
        counts.remove(userId)
    }
}
