/*
 * Keeps the list of virtual camera backgrounds (none, blur, server-provided downloads and
 * user-added custom images), applies the chosen one to the local camera and stores the list and
 * the selection as JSON per user. `init()` fills `backgrounds` from that cache and restores the
 * selection, and each later selection is written back. `refreshData` compares the server list with
 * the cache and pushes stale or new items into `downloadingBackgrounds`. The init block watches
 * that queue, downloads each item and swaps it into `backgrounds`. Every change to `backgrounds`
 * rebuilds the flattened `cachedBackgrounds` rows, which `infoFlow` pairs with the selection and
 * sorts for display.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import app.im.model.BackgroundItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * `V` is only passed through to the camera controller and the platform factory calls.
 */
internal class BackgroundManager<V : Any>(
    val camera: LocalDeviceVideoController<V>,
) : BackgroundViewModel<V>, FlowHub<BackgroundUpdate, BackgroundState> by InternalFlowable() {

    /**
     * Supplies the server background list in `refreshData` and the user id used in the storage
     * key.
     */
    private val mediaSettings by lazy { getPlatformFactoryInternal<V>().getRecorder() }
    val tag = "BackgroundManager"
    /**
     * The live list of selectable entries, which every lookup by id reads; `updateBackground`
     * replaces entries by id in place or appends them.
     */
    private val backgrounds = MutableStateFlow<List<BackgroundAggregator>>(emptyList())
    /**
     * The last server list, used only to order the downloaded rows in `infoFlow`.
     */
    private val remoteBackgrounds = MutableStateFlow<List<BackgroundItem>>(emptyList())
    /**
     * Flattened display rows, rebuilt from `backgrounds` and then patched row by row as each
     * entry's state changes.
     */
    private val cachedBackgrounds = MutableStateFlow<List<FlattenBackgroundInfo>>(emptyList())
    /**
     * Stays false until `bindMeetingState` is called, so until then pending downloads are applied
     * as soon as they finish.
     */
    private val inMeeting = MutableStateFlow(false)
    private val storage by lazy { getPlatformFactoryInternal<V>().getCommonSystem() }
    /**
     * The queue written by `refreshData`; each value it emits starts a download batch in the init
     * block.
     */
    private val downloadingBackgrounds = MutableStateFlow<List<BackgroundAggregator>>(emptyList())
    private val selectedBackground = MutableStateFlow<BackgroundAggregator>(NoneBackground)
    /**
     * Lazy, so `observeBackgrounds` always returns the same flow. The sort ranks none first (0),
     * blur second (1), downloaded entries by server position plus 2, and custom images last.
     * Example: server [a, b] gives none, blur, a, b, then custom.
     */
    private val infoFlow by lazy {
        combine(selectedBackground, cachedBackgrounds, remoteBackgrounds) { selected, cached, remote ->
            selected to cached.sortedWith(BackgroundOrderComparator(remote))
        }
    }
    /**
     * Holds the current download batch; starting a new batch cancels the collectors of the one
     * before.
     */
    private var downloadJob: Job? = null

    init {
        downloadingBackgrounds
            .map { backgrounds -> backgrounds.filterIsInstance<DownloadBackground>() }
            .onEach { newBackgrounds ->
                LogHelper.logInfo(tag, "newBackgroundsFlow" to newBackgrounds)
                // An empty queue starts nothing, so an earlier batch keeps running.
                if (newBackgrounds.isNotEmpty()) {
                    startDownload(newBackgrounds)
                }
            }
            .launchIn(this)
        // Runs once at start with the initial values, then on each change. Any other entry still
        // flagged selected is reset before the selected one is applied to the camera.
        combine(selectedBackground, backgrounds) { selected, backgroundList ->
            backgroundList
                .filter { it != selected && it.state.value.isSelected }
                .forEach { it.reset() }
            selected?.selectCamera(camera)
        }
            .launchIn(this)
        cachedBackgrounds
            .onEach { backgrounds ->
                LogHelper.logInfo(tag, "backgroundFlattenFlow" to backgrounds.map { it.id })
            }
            .launchIn(this)
        // Collecting here only logs the sorted rows.
        observeBackgrounds()
            .onEach { list ->
                LogHelper.logInfo(tag, "backgroundInfoFlowOut" to list.second.map { it.id to it.imagePath })
            }
            .launchIn(this)
        // Holds the per-entry state collectors for the current list, so they can be replaced when
        // the list changes.
        var infoJob: Job? = null
        backgrounds.onEach { list ->
            LogHelper.logInfo(tag, "backgroundsChanged" to list.map { it.id to it.state })
            // Rebuilds the rows from each entry's current state, so removed entries disappear from
            // the display.
            cachedBackgrounds.update { list.map { subject -> subject.toBackgroundInfo() } }
            // Cancelling first stops collectors of entries no longer in the list from patching
            // rows; then one collector per entry keeps its row in sync.
            infoJob?.cancel()
            infoJob = launch {
                list.forEach { subject ->
                    persistBackgroundInfo(subject)
                }
            }
        }.launchIn(this)
        events()
            .onEach { LogHelper.logInfo(tag, "eventFlow" to it) }
            .launchIn(this)
        LogHelper.logInfo(tag, "init" to "")
    }

    /**
     * The builder reports a loaded image through the success callback. A duplicate id emits
     * `BackgroundExists` and leaves the list unchanged. Otherwise the cache entry is written, the
     * entry is appended and it becomes the selection.
     */
    override fun setCustomImage(filePath: String) {
        CustomBackground.Builder()
            .setSourcePath(filePath)
            .setOnSuccess { background ->
                if (backgrounds.value.any { it.id == background.id }) {
                    emitError(BackgroundState.BackgroundExists(background.id))
                    return@setOnSuccess
                }
                saveCustomBackground(
                    id = background.id,
                    imagePath = background.fileName,
                    isCustom = true,
                )
                backgrounds.update { currentBackgrounds -> currentBackgrounds + background }
                setSelectedBackground(background)
            }
            .build(this)
    }

    /**
     * Runs on the IO dispatcher because it reads the session and storage and deletes files.
     */
    override fun refreshData() {
        launch(Dispatchers.IO) {
            val networkList = mediaSettings.getLocalSession().bgImages
            remoteBackgrounds.update { networkList }
            // Custom entries are left out, so server changes never remove them.
            val cachedList =
                readCacheList().savedCacheList
                    .filter { !it.isCustom }
            val idsCache = cachedList.map { cache -> cache.id }.toSet()
            val idsNetwork = networkList.map { it.id }.toSet()
            // Ids cached but no longer offered. Example: cache {a, b} and server {b, c} give {a}.
            val removeList = idsCache - idsNetwork
            removeList.forEach {
                // Drops the storage entry, then deletes the file of the matching download entry,
                // passing null.
                removeCached(it)
                backgrounds.value
                    .filterIsInstance<DownloadBackground>()
                    .firstOrNull { background -> background.id == it }
                    ?.deleteStaleFile(null)
            }
            LogHelper.logInfo(
                tag,
                "removeList" to removeList,
                "backgrounds" to networkList.map { it.id },
                "cached" to cachedList.map { it.id to it.isDownloaded },
            )
            // Removes the same ids from the live list.
            backgrounds.update { it.filter { removeList.none { remove -> it.id == remove } } }
            val downloadedCacheList = cachedList.filter { removeList.none { remove -> it.id == remove } }
            LogHelper.logInfo(
                tag,
                "refreshData" to networkList.map { it.id },
                "cached" to downloadedCacheList,
            )
            // A server item is queued when it has no cache entry, its md5 differs, or its cache
            // entry says `isDownloaded == false`; a null flag does not queue it. Queued items are
            // marked `pending`, so they are held back while in a meeting. Example: cache b (same
            // md5, downloaded) and server {b, c} queue only c.
            downloadingBackgrounds.update {
                networkList
                    .mapNotNull { backgroundItem ->
                        val downloadedCache = downloadedCacheList.firstOrNull { cached -> cached.id == backgroundItem.id }
                        LogHelper.logInfo(tag, "downloadedCache" to downloadedCache, "backgroundItem" to backgroundItem.id)
                        if (downloadedCache == null || backgroundItem.md5 != downloadedCache.md5 || downloadedCache.isDownloaded == false) {
                            backgroundItem
                        } else {
                            null
                        }
                    }
                    .map { DownloadBackground(it, false, this@BackgroundManager).apply { pending = true } }
            }
        }
    }

    /**
     * Acts only on custom entries. It removes the entry from the list, deletes its file and cache
     * entry, and falls back to none if it was selected. Unknown ids emit `BackgroundNotExists`,
     * and any other kind emits `Empty`.
     */
    override fun selectBackground(backgroundId: String) {
        val foundBackground = findBackground(backgroundId)
        if (foundBackground == null) {
            emitError(BackgroundState.BackgroundNotExists(backgroundId))
            return
        }
        if (foundBackground !is CustomBackground) {
            emitError(BackgroundState.Empty)
            return
        }
        launch(Dispatchers.IO) {
            backgrounds.update { it - foundBackground }
            foundBackground.deleteFile()
            removeCached(foundBackground.id)
            if (selectedBackground.value.id == foundBackground.id) {
                setSelectedBackground(NoneBackground)
            }
        }
    }

    /**
     * Each call starts another collector that copies the meeting flag into `inMeeting`.
     */
    override fun bindMeetingState(inMeetingState: StateFlow<Boolean>) {
        inMeetingState
            .onEach { isInMeeting -> inMeeting.update { isInMeeting } }
            .launchIn(this)
    }

    override fun observeBackgrounds(): Flow<Pair<BackgroundAggregator, List<FlattenBackgroundInfo>>> {
        return infoFlow
    }

    /**
     * Selects the entry with this id, and does nothing if it is already selected. A cancelled
     * download emits `SelectFailed`. A failed download is restarted rather than selected, so it is
     * not selected when that download finishes.
     */
    override fun deselectBackground(backgroundId: String) {
        val foundBackground = findBackground(backgroundId)
        LogHelper.logInfo(tag, "clickBackground" to backgroundId, "foundBackground" to foundBackground)
        if (foundBackground == null) {
            emitError(BackgroundState.BackgroundNotExists(backgroundId))
            return
        }
        if (selectedBackground.value.id == backgroundId) {
            return
        }
        val downloadState = foundBackground.state.value.downloadState
        if (downloadState == BackgroundDownloadState.Cancelled) {
            emitError(BackgroundState.SelectFailed(BackgroundDownloadState.Cancelled))
            return
        }
        if (foundBackground is DownloadBackground && foundBackground.state.value.downloadState == BackgroundDownloadState.Failed) {
            foundBackground.startDownload()
        } else {
            setSelectedBackground(foundBackground)
        }
    }

    /**
     * Has to run before a saved selection can be found: `getSavedSelectBackground` looks the id up
     * in `backgrounds`, so the list is filled first. The selection collector then stores the
     * restored value and every later change.
     */
    override fun init() {
        launch {
            backgrounds.update { getAvailableBackgrounds() }
            selectedBackground.update { getSavedSelectBackground() }
            selectedBackground
                .onEach { setCacheBackgroundId(it.id ?: NoneBackground.id) }
                .launchIn(this)
        }
    }

    /**
     * Ties the cache to the current user id, so each user reads and writes a separate entry.
     */
    private fun getCacheKey() = CacheKey + mediaSettings.getShareStateFlow().value.userId

    /**
     * A missing value (empty string) gives a fresh empty list; any error while decoding JSON goes
     * to the caller.
     */
    private fun readCache(): DownloadedCacheList {
        val downloadedBackgroundsStr = storage.getString(getCacheKey(), "")
        return if (downloadedBackgroundsStr.isEmpty()) {
            DownloadedCacheList()
        } else {
            Json.decodeFromString<DownloadedCacheList>(downloadedBackgroundsStr)
        }
    }

    private fun readCacheList(): DownloadedCacheList {
        val downloadedBackgroundsStr = storage.getString(getCacheKey(), "")
        return if (downloadedBackgroundsStr.isEmpty()) {
            DownloadedCacheList()
        } else {
            Json.decodeFromString<DownloadedCacheList>(downloadedBackgroundsStr)
        }
    }

    /**
     * The fixed options always come first, followed by the cached entries in their stored order.
     */
    private fun getAvailableBackgrounds(): List<BackgroundAggregator> = listOf(
        NoneBackground,
        BlurBackgroundAggregator,
    ) + readCacheList().toBackgrounds(this)

    /**
     * Falls back to none when the saved id matches no loaded entry.
     */
    private fun getSavedSelectBackground(): BackgroundAggregator {
        val list = readCacheList()
        val currentBackgrounds = backgrounds.value
        LogHelper.logInfo(tag, "getSavedSelectBackground" to list.selectId, "cached" to list.savedCacheList)
        return currentBackgrounds.firstOrNull { it.id == list.selectId } ?: NoneBackground
    }

    /**
     * Sorting puts server entries before custom ones. `toSet` keeps that order and removes exact
     * duplicates before the whole list is written back under the user's key.
     */
    private fun saveCache(updatedCacheList: DownloadedCacheList) {
        val finalCacheList = updatedCacheList.copy(
            savedCacheList = updatedCacheList.savedCacheList
                .sortedWith(LocalBackgroundComparator())
                .toSet(),
        )
        val jsonBackgrounds = Json.encodeToString(finalCacheList)
        LogHelper.logInfo(
            tag,
            "internalSave" to "updatedCacheList:${updatedCacheList.selectId}",
        )
        storage.putString(getCacheKey(), jsonBackgrounds)
    }

    private fun setSelectedBackground(foundBackground: BackgroundAggregator) {
        selectedBackground.update { foundBackground }
    }

    private fun findBackground(backgroundId: String) = backgrounds.value.firstOrNull { it.id == backgroundId }

    /**
     * With an existing entry, every element with the same id is replaced in its position;
     * otherwise the download is appended.
     */
    private fun updateBackground(existingBackground: BackgroundAggregator?, downloadBackground: DownloadBackground) {
        LogHelper.logInfo(tag, "replaceOrPlusBackGround" to existingBackground, "downloadBackground" to downloadBackground.state)
        backgrounds.update {
            if (existingBackground != null) {
                it.map { background -> if (background.id == downloadBackground.id) downloadBackground else background }
            } else {
                it + downloadBackground
            }
        }
    }

    /**
     * Reads the whole cache and writes it back with only `selectId` changed.
     */
    private fun setCacheBackgroundId(backgroundId: String) {
        saveCache(
            readCacheList().copy(
                selectId = backgroundId,
            ),
        )
    }

    /**
     * Used for both custom and downloaded images. Any entry with the same id is dropped before the
     * new one is added, so each id appears once.
     */
    private fun saveCustomBackground(
        id: String,
        imagePath: String,
        isCustom: Boolean,
        url: String? = null,
        md5: String? = null,
        isDownloaded: Boolean? = null,
    ) {
        val cacheList = readCache()
        val newCacheList = cacheList.copy(
            savedCacheList = cacheList
                .savedCacheList
                .filter { it.id != id }
                .toSet() +
                DownloadedCache(
                    id = id,
                    imagePath = imagePath,
                    isCustom = isCustom,
                    url = url,
                    md5 = md5,
                    isDownloaded = isDownloaded,
                ),
        )
        LogHelper.logInfo(tag, "saveToCache" to newCacheList)
        saveCache(newCacheList)
    }

    /**
     * A snapshot of the entry's current state; a null id becomes an empty string.
     */
    fun BackgroundAggregator.toBackgroundInfo(): FlattenBackgroundInfo {
        return FlattenBackgroundInfo(
            id = id.orEmpty(),
            isSelected = state.value.isSelected,
            downloadState = state.value.downloadState,
            imagePath = state.value.imagePath,
            backgroundType = this.toBackgroundType(),
        )
    }

    /**
     * Collects in the caller's scope (the `infoJob` coroutine). Only the row with a matching id is
     * changed; if there is none, the list stays the same.
     */
    private fun CoroutineScope.persistBackgroundInfo(background: BackgroundAggregator) {
        background.state
            .onEach {
                cachedBackgrounds.update { originalBackgrounds ->
                    originalBackgrounds.map { backgroundInfo ->
                        if (backgroundInfo.id == background.id) {
                            backgroundInfo.copyWithState(
                                it,
                                background.toBackgroundType(),
                            )
                        } else {
                            backgroundInfo
                        }
                    }
                }
            }
            .launchIn(this)
    }

    /**
     * Keeps the row's id and replaces everything taken from the entry's state.
     */
    fun FlattenBackgroundInfo.copyWithState(
        update: BackgroundInfo,
        backgroundType: BackgroundLoadState,
    ): FlattenBackgroundInfo = this.copy(
        isSelected = update.isSelected,
        downloadState = update.downloadState,
        imagePath = update.imagePath,
        backgroundType = backgroundType,
    )

    /**
     * These values serve as kind markers for `BackgroundOrderComparator`; unknown kinds rank with
     * none.
     */
    private fun BackgroundAggregator.toBackgroundType(): BackgroundLoadState {
        return when (this) {
            is NoneBackground -> BackgroundLoadState.Success

            is BlurBackgroundAggregator -> BackgroundLoadState.Loading

            is DownloadBackground -> BackgroundLoadState.Error

            is CustomBackground -> BackgroundLoadState.Empty

            else -> BackgroundLoadState.Success
        }
    }

    /**
     * Cancels the previous batch. Each queued item replaces a same-id entry that is not yet
     * downloaded, or is appended if absent; an entry that is already downloaded stays visible
     * until its replacement completes.
     */
    private fun startDownload(
        downloads: List<DownloadBackground>,
    ) {
        LogHelper.logInfo(tag, "start_download" to downloads)
        downloadJob?.cancel()
        downloadJob = launch {
            downloads
                .map { downloadBackground ->
                    val existingBackground = backgrounds.value.firstOrNull { it.id == downloadBackground.id }
                    if (existingBackground == null || existingBackground.state.value.downloadState !is BackgroundDownloadState.Downloaded) {
                        // The replaced entry's own download stops, so two never write the same temp file.
                        (existingBackground as? DownloadBackground)?.downloadJob?.cancel()
                        updateBackground(existingBackground, downloadBackground)
                    }
                    // Every queued item continues to download, even when the list kept the
                    // existing downloaded entry.
                    downloadBackground
                }
                .filterIsInstance<DownloadBackground>()
                .forEach { downloadBackground ->
                    downloadBackground
                        .state
                        .distinctUntilChanged { old, new -> old.downloadState == new.downloadState }
                        .onEach {
                            LogHelper.logInfo(tag, "download_state" to it.downloadState, "backgroundFlow" to downloadBackground.state)
                        }.filter {
                            it.downloadState is BackgroundDownloadState.Downloaded
                        }
                        // Pending downloads are only applied while not in a meeting
                        .filter {
                            // The check is made when the Downloaded state arrives. Because states
                            // are deduplicated by download state, a skipped completion is not seen
                            // again here unless that state changes.
                            !inMeeting.value || !downloadBackground.pending
                        }
                        .onEach {
                            completeDownload(downloadBackground, it)
                            LogHelper.logInfo(tag, "downloaded" to downloadBackground)
                        }
                        .launchIn(this)
                    downloadBackground.startDownload()
                }
        }
    }

    private fun completeDownload(
        downloadBackground: DownloadBackground,
        backgroundInfo: BackgroundInfo,
    ) {
        // Safe only because the filter above passes nothing else.
        val downloadState = backgroundInfo.downloadState as BackgroundDownloadState.Downloaded
        // The stored md5 and the true flag are what `refreshData` later compares to decide on
        // downloading again.
        saveCustomBackground(
            id = downloadBackground.id,
            imagePath = backgroundInfo.imagePath,
            isCustom = false,
            url = downloadState.url,
            md5 = downloadState.md5,
            isDownloaded = true,
        )
        val existingBackground = backgrounds.value.firstOrNull { it.id == downloadBackground.id }
        (existingBackground as? DownloadBackground)?.deleteStaleFile(downloadBackground)
        updateBackground(existingBackground, downloadBackground)
        notifyIfSelectedRemoved(downloadBackground)
    }

    /**
     * If the replaced image was selected, listeners are told and the selection falls back to none,
     * so the new image is not applied on its own.
     */
    private fun notifyIfSelectedRemoved(downloadBackground: DownloadBackground) {
        if (downloadBackground.id == selectedBackground.value.id) {
            emitEvent(BackgroundUpdate.BackgroundUpdated(downloadBackground.id))
            setSelectedBackground(NoneBackground)
        }
    }

    /**
     * Reads and rewrites the whole cache without the entry that has this id.
     */
    private fun removeCached(id: String) {
        val cacheList = readCache()
        saveCache(cacheList.copy(savedCacheList = cacheList.savedCacheList.filter { it.id != id }.toSet()))
    }

    private class BackgroundOrderComparator(
        private val remote: List<BackgroundItem>,
    ) : Comparator<FlattenBackgroundInfo> {

        override fun compare(first: FlattenBackgroundInfo, second: FlattenBackgroundInfo): Int {
            val backgroundTypeOrdinal = rankOf(first)
            val backgroundTypeOrdinal1 = rankOf(second)
            return backgroundTypeOrdinal.compareTo(backgroundTypeOrdinal1)
        }

        private fun rankOf(info: FlattenBackgroundInfo) = when (info.backgroundType) {
            BackgroundLoadState.Success -> 0
            BackgroundLoadState.Loading -> 1
            // An id missing from the server list gives -1 + 2 = 1, the same rank as blur.
            BackgroundLoadState.Error -> remote.indexOfFirst { it.id == info.id } + 2
            // `compareTo` is used rather than subtraction, so this maximum cannot overflow.
            BackgroundLoadState.Empty -> Int.MAX_VALUE
        }
    }

    /**
     * 自定义背景排在后面
     */
    private class LocalBackgroundComparator : Comparator<DownloadedCache> {
        /**
         * `false` sorts before `true`; `sortedWith` is stable, so entries of the same kind keep
         * their order.
         */
        override fun compare(first: DownloadedCache, second: DownloadedCache): Int {
            return first.isCustom.compareTo(second.isCustom)
        }
    }

    companion object {
        /**
         * A prefix joined to the user id in `getCacheKey`.
         */
        private const val CacheKey = "downloaded_background_key"
    }
}
