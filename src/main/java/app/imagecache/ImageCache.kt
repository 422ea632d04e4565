/*
 * Declares a bitmap cache keyed by Coil memory keys that stores extras and can be trimmed by
 * level.
 */
package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface ImageCache {
    fun trimMemory(level: Int)
    operator fun get(key: MemoryCache.Key): MemoryCache.Value?
    operator fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)
}
