/*
 * Keeps locally generated avatar bitmaps in a memory cache keyed by user id, and creates one when
 * the cache misses.
 */
package chat.media

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.qualatec.protocol.utils.AvatarUtils

//本地生成头像的缓存
object AvatarCache {

    //头像缓存map
    private val cache: LruCache<String, Bitmap> = LruCache(30)

    //根据用户信息生成头像
    fun getAvatar(uid: String, name: String?): Bitmap {
        // On a miss the new bitmap is stored under the uid, so later calls return it even if a
        // different name is passed.
        return getCached(uid) ?: AvatarUtils.createDefaultAvatar(uid, name).also { putCached(uid, it) }
    }

    fun getCached(uid: String): Bitmap? {
        return cache[uid]
    }

    fun putCached(uid: String, header: Bitmap) {
        cache.put(uid, header)
    }

    fun clear() {
        cache.evictAll()
    }
}
