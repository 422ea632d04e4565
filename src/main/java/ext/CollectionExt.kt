package ext

/**
 * Sorts this list in place by the comparator (stable). Works on CopyOnWriteArrayList too, which
 * replaces its array in one step.
 */
fun <T> MutableList<T>.sortInPlace(comparator: Comparator<in T>) {
    sortWith(comparator)
}
