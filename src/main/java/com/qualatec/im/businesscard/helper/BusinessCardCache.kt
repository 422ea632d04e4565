/*
 * Keeps each key's business card QR code URL and departments in an in-memory LRU cache of 100
 * entries, stored as one JSON string in an MMKV file. loadCache opens that file and replaces the
 * cache with the stored copy, so it has to run before anything is saved: while mmkv is still null,
 * persistCache writes nothing. Loading, putting and persisting run on the IO dispatcher under one
 * mutex, while the getters read the cache without taking it.
 */
package com.qualatec.im.businesscard.helper

import androidx.collection.LruCache
import app.util.GsonUtils
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BusinessCardCache : CoroutineScope {

    companion object {
        private const val FILE_NAME = "BusinessCardQrCodeCache"
        private const val KEY = "BUSINESS_CARD_QR_CODE_CACHE_JSON_KEY"
    }

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private var mmkv: MMKV? = null
    private var cache = LruCache<String, BusinessCardInfo>(100)
    private val mutex = Mutex()

    fun getQrCodeUrl(key: String): String {
        // A missing or evicted key gives an empty string rather than null.
        return cache[key]?.rcCodeUrl ?: ""
    }

    fun getDepartments(key: String): String {
        return cache[key]?.departments ?: ""
    }

    fun loadCache(initFinish: () -> Unit) {
        launch() {
            mutex.withLock {
                mmkv = MMKV.mmkvWithID(FILE_NAME)
                val json = mmkv?.decodeString(KEY)
                val type = object : TypeToken<LruCache<String, BusinessCardInfo>>() {}.type
                // With nothing stored yet the current cache is kept; stored JSON that fails to
                // parse yields a fresh empty cache of 100.
                json?.let {
                    cache = GsonUtils.fromJsonType(json, type) ?: LruCache<String, BusinessCardInfo>(100)
                }
                // The callback runs on the main thread while the mutex is still held.
                withContext(Dispatchers.Main) {
                    initFinish()
                }
            }
        }
    }

    // Stores the whole cache as JSON
    private fun persistCache() {
        launch() {
            mutex.withLock {
                val jsonCarList = GsonUtils.toJson(cache)
                mmkv?.encode(KEY, jsonCarList)
            }
        }
    }

    fun putCardInfo(key: String, url: String?, departments: String?) {
        // Entries without a URL are ignored; departments may be null.
        if (url == null) return
        launch() {
            mutex.withLock {
                cache.put(key, BusinessCardInfo(rcCodeUrl = url, departments = departments))
                // persistCache launches its own coroutine, which waits for this lock to be
                // released and then writes a snapshot that includes the new entry.
                persistCache()
            }
        }
    }
}
