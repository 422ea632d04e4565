/*
 * Keeps key-to-value and value-to-key lookups in two WeakHashMaps that put and remove update
 * together. Entries can vanish on their own once a key, or in the reverse map a value, is no
 * longer strongly reachable.
 */
package com.qualatec.rtc.meeting

import java.util.WeakHashMap

class BiMap<K, V> {
    private val forwardMap: WeakHashMap<K, V> = WeakHashMap()
    private val reverseMap : WeakHashMap<V, K> = WeakHashMap()

    fun clear() {
        forwardMap.clear()
        reverseMap.clear()
    }

    fun get(key: K): V? {
        return forwardMap[key]
    }

    fun getKey(value: V): K? {
        return reverseMap[value]
    }

    fun put(key: K, value: V) {
        forwardMap[key] = value
        reverseMap[value] = key
    }

    fun remove(key: K) {
        val value = forwardMap[key]
        forwardMap.remove(key)
        // The reverse entry is dropped only if it still points back to this key, so a value since
        // rebound to another key keeps that newer mapping.
        if (value != null && getKey(value) == key) {
            reverseMap.remove(value)
        }
    }
}
