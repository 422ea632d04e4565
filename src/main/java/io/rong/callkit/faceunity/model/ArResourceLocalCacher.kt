/*
 * Keeps the local record of AR face and gesture resources and drives their downloads. Two lists of
 * LocalArResource are held in memory and stored as Gson JSON in a Preferences DataStore, one
 * string key per list, and collectors started at construction load them back. Server lists go
 * through updateFaceResource or updateGestureResource, which merge them with the cached state and
 * save the result. downloadItems then builds a task for each new bundleUrl and passes this object
 * to it, and the overridden completed, error and canceled methods update the entries and the task
 * list. release stops the tasks, cancels the delegated scope and closes the writer thread.
 */
package io.rong.callkit.faceunity.model

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.GsonBuilder
import cv.b
import h1.t_2
import io.rong.callkit.faceunity.datas.ArResource
import io.rong.callkit.faceunity.datas.LocalArResource
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.c_2

class ArResourceLocalCacher(
    val downloadDir: File,
    val context: Context,
    var arCallback: ArCallback?,
    val coroutineScope: CoroutineScope
) : b(), CoroutineScope by coroutineScope, LogObservable {
    private val gson = GsonBuilder().create()
    override val TAG: String
        get() = "ArResourceLocalCacher"

    /**
     * Each list is stored as a single JSON string under its own key, so a save always replaces the
     * whole list.
     */
    private val localFaceArResourceKey = stringPreferencesKey("ar_local_face_resource")
    private val localGestureResourceKey = stringPreferencesKey("ar_local_gesture_resource")
    /**
     * context.preference is read again on each access.
     */
    val dataStore: DataStore<Preferences> get() = context.preference
    var onResourceUpdate: (LocalArResource) -> Unit = { }
    var localFaceCache: ArPreferenceData? = null
    var localGestureCache: ArPreferenceData? = null
    val faceListFromLocal: ArPreferenceData? get() = localFaceCache
    val gestureListFromLocal: ArPreferenceData? get() = localGestureCache
    /**
     * Tasks are matched to resources only by comparing task.m() with bundleUrl.
     */
    val downloadTaskList = ArrayList<c_2>()
    // Single thread used for JSON (de)serialization and DataStore writes
    private val saveThread=Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * The two collectors run for the life of the scope. DataStore emits again after every edit, so
     * after each saveCache the in-memory cache is swapped for a freshly parsed copy. Null
     * emissions are filtered out, so a missing or empty stored string never clears a list already
     * in memory.
     */
    init {
        launch {
            getLocalPreferenceCacheByKey(localFaceArResourceKey).filter { it != null }.collect {
                localFaceCache = it
                log("localFaceCache:${localFaceCache}")

            }
        }

        launch {
            getLocalPreferenceCacheByKey(localGestureResourceKey).filter { it != null }.collect {
                localGestureCache = it
                log("localGestureCache:${localGestureCache}")
            }
        }
    }

    fun hasLocalFaceDatas(): Boolean{
        return localFaceCache!=null
    }

    fun hasLocalGestureDatas(): Boolean{
        return localGestureCache!=null
    }

    /**
     * This is true only when the sizes match and hasCached accepts every incoming resource. For
     * example, 3 cached entries against 2 server resources give false without checking any entry.
     */
    private fun isSameByKey(
        key: Preferences.Key<String>,
        resourceList: List<ArResource>
    ): Boolean {
        val memoryCache = getMemoryCacheBykey(key)
        if (memoryCache == null || memoryCache.cacheList.size != resourceList.size) {
            return false
        }
        resourceList.forEach { res ->
            if (!memoryCache.hasCached(res)){
                return false
            }
        }
        return true
    }


    fun isLocalFaceSame(resourceList: List<ArResource>): Boolean {
        return isSameByKey(localFaceArResourceKey, resourceList)
    }

    fun isLocalGestureSame(resourceList: List<ArResource>): Boolean {
        return isSameByKey(localGestureResourceKey, resourceList)
    }

    /**
     * An absent or empty string maps to null. Parsing runs on saveThread, so reads and writes
     * never overlap.
     */
    private fun getLocalPreferenceCacheByKey(key: Preferences.Key<String>): Flow<ArPreferenceData?> {
        return dataStore.data.map {
            val faceString = it[key]
            log("getLocalPreferenceCacheByKey:${key} ${faceString}")

            if (faceString.isNullOrEmpty()) null else {
                withContext(saveThread){
                    log("getLocalPreferenceCacheByKey thread:${Thread.currentThread().name} ${this@ArResourceLocalCacher}")

                    gson.fromJson(faceString, ArPreferenceData::class.java)
                }
            }
        }
    }

    /**
     * The memory cache is set before the write, so code that runs while the write is still pending
     * already sees the new list.
     */
    private suspend fun saveCache(key: Preferences.Key<String>, arPreferenceData: ArPreferenceData) {
        when (key) {
            localFaceArResourceKey -> {
                localFaceCache = arPreferenceData

            }

            localGestureResourceKey -> {
                localGestureCache = arPreferenceData

            }
        }
        withContext(saveThread) {
            val json = gson.toJson(arPreferenceData)
            log("saveCache:${Thread.currentThread().name} ${this@ArResourceLocalCacher}")
            dataStore.edit { preferences ->
                preferences[key] = json
            }
        }
    }

    /**
     * The face list is searched first, so a URL found in both lists resolves to the face key. This
     * assumes the task's m() matches an entry in one of the two lists; otherwise the gesture
     * branch throws.
     */
    private fun getLocalResourceByTask(task: c_2):Pair<Preferences.Key<String>,LocalArResource>{
        val localFaceRes =
            localFaceCache?.cacheList?.firstOrNull { it.arResource.bundleUrl == task.m() }
        val localGestureRes = localGestureCache?.cacheList?.firstOrNull {
            it.arResource.bundleUrl == task.m()
        }
        return if (localFaceRes != null) {
            Pair(localFaceArResourceKey,localFaceRes)
        } else {
            Pair(localGestureResourceKey,localGestureRes!!)
        }
    }

    /**
     * Any key other than the two declared ones yields null.
     */
    fun getMemoryCacheBykey(key: Preferences.Key<String>):ArPreferenceData?{
        return  when (key) {
            localFaceArResourceKey -> {
                localFaceCache

            }

            localGestureResourceKey -> {
                localGestureCache

            }
            else -> {
               null
            }
        }
    }

    /**
     * Only the bookkeeping list changes here; the cached entries keep their state.
     */
    override fun canceled(task: c_2) {
        downloadTaskList.remove(task)
    }

    /**
     * The lookup runs inside the coroutine, after completion, so it sees the cache as it is then.
     */
    override fun completed(task: c_2) {
        log("completed ${task.m()} ${task.s()?.path}")
        launch {
            val pair = getLocalResourceByTask(task)
            val preKey= pair.first
            val localRes = pair.second
            val memoryCache = getMemoryCacheBykey(preKey)
            // If there is no file path, the task is dropped without marking anything, and no
            // callback fires.
            if (task.s()?.path == null) {
                downloadTaskList.remove(task)
                return@launch
            }
            // localRes is an element of memoryCache's list, so changing it in place and then
            // saving the whole list persists the change.
            localRes.isDownloaded = true
            localRes.filePath = task.s()?.path
            saveCache(preKey, memoryCache!!)
            log("onResourceDownloadSuccess ${task.m()} ${task.s()?.path}")

            withContext(Dispatchers.Main) {
                arCallback?.onResourceDownloadSuccess(localRes)

            }
            downloadTaskList.remove(task)
        }
    }

    override fun connected(task: c_2, blockCount: Int, currentOffset: Long, totalLength: Long) {
        log("connected ${task.m()}")
    }

    /**
     * The task is removed at once, but the failure callback is posted to the main thread.
     */
    override fun error(task: c_2, e: Exception) {
        log("error ${task.m()} ${e.message}")
        downloadTaskList.remove(task)
        val localRes = getLocalResourceByTask(task).second

        launch(Dispatchers.Main) {
            arCallback?.onResourceDownloadFailed(localRes)

        }
    }

    // Cancels tasks no longer in the list and enqueues tasks for new resources
    fun downloadItems(resourceList: List<LocalArResource>) {
        // For example, with tasks for A and B and a new list of A and C, only B's task gets p().
        // It stays in downloadTaskList, because this method removes nothing.
        downloadTaskList.filter { task -> !resourceList.any { task.m() == it.arResource.bundleUrl } }
            .forEach {
                it.p()
            }

        // Resources with an empty bundleUrl are skipped, so they never get a task.
        resourceList.filter {
            !downloadTaskList.any { task -> it.arResource.bundleUrl == task.m() } && it.arResource.bundleUrl.length > 0
        }.forEach {
            val url = it.arResource.bundleUrl
            val builder = c_2.a(url, downloadDir).b(
                t_2.c(url)
            ).d(true)
            val task = builder.a()
            task.r(this)
            downloadTaskList.add(task)
        }
    }

    override fun progress(task: c_2, currentOffset: Long, totalLength: Long) {
        log("progress ${task.m()} ${currentOffset.toFloat() / totalLength}")
    }

    override fun retry(task: c_2, cause: uu.b) {
    }

    override fun started(task: c_2) {
        log("started ${task.m()}")
    }

    override fun warn(task: c_2) {

    }

    suspend fun updateFaceResource(resourceList: List<ArResource>): List<LocalArResource> {

        return updateResourceByCache(resourceList, localFaceArResourceKey)
    }


    suspend fun updateGestureResource(resourceList: List<ArResource>): List<LocalArResource> {

        return updateResourceByCache(
             resourceList,
            localGestureResourceKey
        )
    }

    private suspend fun updateResourceByCache(
        resourceList: List<ArResource>,
        key: Preferences.Key<String>
    ): List<LocalArResource> {
        // Each server resource keeps its existing entry only when both bundleUrl and ver match.
        // Otherwise a new entry is made.
        return resourceList.map { serverRes->
            val dataCache=getMemoryCacheBykey(key)
            // This match also checks the version, so a newer server version starts as not
            // downloaded.
            val isDownloaded=dataCache?.cacheList?.firstOrNull {
                serverRes.bundleUrl == it.arResource.bundleUrl&&serverRes.ver==it.arResource.ver&& it.isDownloaded&&it.filePath.isNullOrEmpty().not()
            } != null
            val localRes=getMemoryCacheBykey(key)?.cacheList?.firstOrNull {
                serverRes.bundleUrl==it.arResource.bundleUrl&&serverRes.ver==it.arResource.ver
            }

            log("key:$key localRes:$localRes server:$serverRes")
            // This is whether the list existed at all, passed as the third constructor argument.
            val hasDatas = getMemoryCacheBykey(key)!=null
            localRes?:LocalArResource(serverRes,isDownloaded,hasDatas)

        }.toMutableList().apply {
            saveCache(key, ArPreferenceData(this))

        }.toMutableList()
    }

    /**
     * This does nothing when no face list is cached. Otherwise the entries are changed in place
     * and the whole list is saved.
     */
    fun clearFaceBluePoints(){
        launch(){
            localFaceCache?.apply {
                cacheList.forEach {
                    it.showBluePoint=false
                }
                saveCache(localFaceArResourceKey,this)

            }

        }
    }

    /**
     * This is the same as the face variant, for the gesture list and key.
     */
    fun clearGestureBluePoints(){
        launch(){
            localGestureCache?.apply {
                cacheList.forEach {
                    it.showBluePoint=false
                }
                saveCache(localGestureResourceKey,this)

            }

        }
    }




    /**
     * Clearing the callbacks first keeps late task events from reaching the caller. cancel()
     * cancels the coroutineScope passed in, not a private one, and the writer thread is closed
     * only after that.
     */
    fun release(){
        arCallback=null
        this.onResourceUpdate = {}
        downloadTaskList.forEach {
            it.p()
        }
        downloadTaskList.clear()
        cancel()
        saveThread.close()
    }


}
