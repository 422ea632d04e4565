/*
 * Static helpers that walk a map, or remove the collection elements or map entries that match a
 * predicate, in one pass through an iterator.
 */
package app.util4

class CollectionUtils2 {

    companion object Helpers {
        fun <K, V> forEachEntry(collection: Map<K, V>, action: (K, V) -> Unit) {
            for ((key, value) in collection) {
                action(key, value)
            }
        }

        /**
         * Removes through the iterator, so deleting during traversal stays legal. For example, [1,
         * 2, 3] with an even-number filter leaves [1, 3] and returns true, and an empty collection
         * returns false.
         */
        fun <E> removeElementsIf(collection: MutableCollection<E>, filter: (E) -> Boolean): Boolean {
            val iterator = collection.iterator()
            var removed = false
            while (iterator.hasNext()) {
                if (filter(iterator.next())) {
                    iterator.remove()
                    removed = true
                }
            }
            return removed
        }

        /**
         * The same one-pass iterator removal for maps, testing each key and value. It returns true
         * only when at least one entry was dropped.
         */
        fun <K, V> removeEntriesIf(collection: MutableMap<K, V>, filter: (K, V) -> Boolean): Boolean {
            val iterator = collection.iterator()
            var removed = false
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (filter(entry.key, entry.value)) {
                    iterator.remove()
                    removed = true
                }
            }
            return removed
        }
    }
}
