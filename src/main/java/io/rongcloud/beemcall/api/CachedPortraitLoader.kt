/*
 * Builds a combined portrait bitmap for a list of user pairs, reporting the result through
 * callback, or through failed, on the main dispatcher. Invoking the loader moves the current user
 * to the front, then checks IconBitmapCache. Only on a cache miss does it ask UserInfoProvider, on
 * the IO dispatcher, and a fresh bitmap is stored in the cache before callback runs.
 */
package io.rongcloud.beemcall.api

import android.graphics.Bitmap
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.UserPortraitCombinBitmapCallBack
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.calllog.mainlist.view.listToString
import io.rongcloud.beemcall.main.utils.IconBitmapCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each pair's first value is used as the user id, and size goes both into the cache key and to the
 * provider.
 */
internal class CachedPortraitLoader(
    private val uids: List<Pair<String, String>>,
    private val size: Int,
    private val provider: CallProvider,
    private val callback: (Bitmap) -> Unit,
    private val failed: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val cacheId = CurrentUserLoader.getUserSync().userId
        val uidsTemp = uids.toMutableList()
        // Move the current user to the front of the combined portrait
        if (uidsTemp.size > 1 && uidsTemp.any { it.first == cacheId }) {
            val firstUid = uidsTemp.first { it.first == cacheId }
            uidsTemp.remove(firstUid)
            uidsTemp.add(0, firstUid)
        }
        // The key is built from uids in their given order, not from the reordered copy.
        val cacheKey = IconBitmapCache.buildCacheKey(uids, size)
        IconBitmapCache.loadBitmap(cacheKey).also {
                val portrait = uids.listToString()
                provider.logTextWithTag("cachedBitmap:$it $cacheKey $portrait")
                if (null != it) {
                    scope.launch(Dispatchers.Main) {
                        callback(it)
                    }
                    // A cache hit ends here, so the provider is not asked.
                    return@also
                }
                withContext(Dispatchers.IO) {
                    // At most the first seven ids are sent, so with nine participants, ids 8 and 9
                    // are left out of the combined image.
                    val uidsT = uidsTemp.map { it.first }.let { u ->
                        if (u.size > 7) u.subList(0, 7) else u
                    }
                    UserInfoProvider.getInstance().getUserPortraitCombinBitmap(
                        provider.currentOrgCode,
                        uidsT,
                        size,
                        object : UserPortraitCombinBitmapCallBack {
                            override fun onCombinBitmapFaile(code: Int, reason: String?) {
                                provider.logTextWithTag(
                                    "onCombinBitmapFaile:$code $reason"
                                )
                                this@withContext.launch(Dispatchers.Main) {
                                    failed()
                                }
                            }

                            override fun onCombinBitmapSuccess(bitmap: Bitmap?) {
                                // A null bitmap on the success path is handled as a failure and is
                                // not cached.
                                if (bitmap != null) {
                                    provider.logTextWithTag(
                                        "onCombinBitmapSuccess:${bitmap.width} ${bitmap.height}"
                                    )
                                    IconBitmapCache.cacheBitmap(cacheKey, bitmap)
                                    this@withContext.launch(Dispatchers.Main) {
                                        callback(bitmap)
                                    }
                                } else {
                                    this@withContext.launch(Dispatchers.Main) {
                                        failed()
                                    }
                                }
                            }
                        }
                    )
                }

            }
    }
}
