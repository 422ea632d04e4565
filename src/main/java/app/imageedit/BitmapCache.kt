/*
 * Keeps bitmaps by string key in an LruCache of size 10, which drops the least recently used entry
 * on overflow and returns null on a miss.
 */
package app.imageedit

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache {

    private val cache: LruCache<String, Bitmap> = LruCache(10)

    /**
     * 从缓存中获取位图，没有则返回 null
     */
    fun getBitmap(key: String): Bitmap? {
        return cache.get(key)
    }

    /**
     * 存入缓存
     */
    fun putBitmap(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
