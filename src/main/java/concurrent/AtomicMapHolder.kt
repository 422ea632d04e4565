/*
 * Keeps a map in a volatile field that get reads, while the companion's updater lets callers
 * compare-and-swap the whole map.
 */
package concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicMapHolder<K: Any, V: Any> {

    @Volatile private var current: Any = emptyMap<K, V>()

    operator fun get(key: K): V? = (current as Map<K, V>)[key]

    companion object {
        /**
         * The updater finds the field by the name current, so renaming that field breaks this.
         */
        @JvmField
        val currentUpdater: AtomicReferenceFieldUpdater<AtomicMapHolder<*, *>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicMapHolder::class.java, Any::class.java, "current")
    }
}
