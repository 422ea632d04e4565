package thread

/**
 * Returns the id of the calling Java thread.
 */
fun getCurrentThreadId(): Long {
    return Thread.currentThread().id
}
