/*
 * Same shape of bitmap cache as ImageCache, except that each set also passes a size for the entry.
 */
package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface SizedImageCache {
    fun trimMemory(level: Int)
    operator fun get(key: MemoryCache.Key): MemoryCache.Value?
    operator fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
