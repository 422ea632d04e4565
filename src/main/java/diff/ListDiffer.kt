package diff

/**
 * Compares two snapshots of a list by a key taken from each item.
 */
object ListDiffer {

    /**
     * True when both lists hold the same set of keys (order and repeats do not matter).
     */
    fun <T, K> sameKeys(before: List<T>, after: List<T>, predicate: (T) -> K): Boolean =
        before.mapTo(HashSet(), predicate) == after.mapTo(HashSet(), predicate)

    fun <T, K> isSameList(before: List<T>, after: List<T>, predicate: (T) -> K): Boolean =
        sameKeys(before, after, predicate)

    /**
     * Items of [before] whose key is no longer in [after].
     */
    fun <T, K> removedItems(before: List<T>, after: List<T>, predicate: (T) -> K): List<T> {
        val afterKeys = after.mapTo(HashSet(), predicate)
        return before.filter { predicate(it) !in afterKeys }
    }

    /**
     * Items of [after] whose key was not in [before].
     */
    fun <T, K> addedItems(before: List<T>, after: List<T>, predicate: (T) -> K): List<T> {
        val beforeKeys = before.mapTo(HashSet(), predicate)
        return after.filter { predicate(it) !in beforeKeys }
    }
}
