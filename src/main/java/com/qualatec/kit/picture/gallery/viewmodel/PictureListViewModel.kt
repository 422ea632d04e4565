/*
 * Backs a paged picture picker whose rows are grouped under month headers. A folder's first page
 * is loaded either from the folder in the select parameter or from the first folder that
 * MediaLoader.folderFlow emits with a matching code. Later pages are fetched when scrolling nears
 * the end. Selection lives in two structures kept in step: selectedList holds PictureData rows in
 * selection order, and selectedMediaMap maps media id to LocalMedia. buildPictureData checks each
 * new row against the map, so selections survive paging and preview. Results are published through
 * LiveData, and sendSelectionCallback posts the final selection on the bus.
 */
package com.qualatec.kit.picture.gallery.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bus.LiveDataBus
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.mediamodule.model.RefreshData
import com.qualatec.im.mediamodule.model.RefreshSingleData
import com.qualatec.imkit.picture.entity.LoadMediaParam
import com.qualatec.imkit.picture.entity.LocalMedia
import com.qualatec.imkit.picture.entity.LocalMediaFolder
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.picker.MediaConverter
import media.picker.MediaLoader
import media.MediaTypes
import app.media.PictureCallbackEvent
import app.media.PictureData
import app.util5.DateUtils2
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap

class PictureListViewModel : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 50
        /**
         * A further page is requested once the visible position is within this many items of the
         * end. For example, with itemCount 100, position 90 leaves 10 and loads, while position 80
         * leaves 20 and does not.
         */
        private const val LOAD_MORE_THRESHOLD = 12
    }

    private val refreshData = MutableLiveData<RefreshData<PictureData>>()
    private val refreshSingleData = MutableLiveData<RefreshSingleData<PictureData?>>()
    private val toastMessage = MutableLiveData<String>()
    private val selectedPictures = MutableLiveData<ArrayList<PictureData>>()
    private val selectedListLazy = lazy { ArrayList<PictureData>() }
    /**
     * Rows are kept in the order they were selected, and this order is the order sent in the
     * callback.
     */
    private val selectedList by selectedListLazy
    private val selectedMapLazy = lazy { ConcurrentHashMap<Long, LocalMedia?>() }
    /**
     * Can hold ids with no row in selectedList, such as preselected media that is not yet loaded.
     * It is written from the IO thread by collectTemporaryMedia, which is why it is a concurrent
     * map.
     */
    private val selectedMediaMap by selectedMapLazy

    /**
     * Set only by loadMediaForFolder. loadMoreMedia does nothing while this is null or empty.
     */
    private var currentBucketId: String? = null
    @Volatile
    private var loadedCount: Int = 0
    /**
     * Prevents overlapping page loads. It is reset only after a page has been published.
     */
    private var loading: Boolean = false
    private var selectPictureParam: GallerySelectPictureParam? = null
    /**
     * The selection cap checked by toggleSelection; it is 9 until setMaxSize is called.
     */
    private var maxSize: Int = 9

    val refreshDataLive: LiveData<RefreshData<PictureData>> = refreshData
    val refreshSingleLive: LiveData<RefreshSingleData<PictureData?>> = refreshSingleData
    val selectedLive: LiveData<ArrayList<PictureData>> = selectedPictures
    val toastLive: LiveData<String> = toastMessage

    /**
     * With a folder given, that folder is loaded directly and the folder flow is never collected.
     * Otherwise code 0 first publishes an empty first page. The flow is then collected until an
     * emission carries the same code; its first folder is loaded and the collecting job cancels
     * itself, which is why job is a var captured by the lambda.
     */
    fun initData(code: Int, activity: FragmentActivity, selectPictureParam: GallerySelectPictureParam?) {
        this.selectPictureParam = selectPictureParam
        Logger.get().d("RecentPictureViewModel", "initData execute--")
        val folder = selectPictureParam?.folder
        if (folder != null) {
            loadMediaForFolder(folder, activity)
            return
        }
        if (code == 0) {
            loadFirstFolder(arrayListOf(), activity)
        }
        var job: Job? = null
        job = viewModelScope.launch {
            MediaLoader.folderFlow.collect { data ->
                if (data.code == code) {
                    loadFirstFolder(data.folders, activity)
                    job?.cancel()
                }
            }
        }
    }

    /**
     * Puts every given media into selectedMediaMap so that buildPictureData marks it selected.
     * Only the temporary items are returned, sorted newest first, for the caller to place at the
     * top of the list.
     */
    fun collectTemporaryMedia(localMedia: ArrayList<LocalMedia>?): ArrayList<LocalMedia> {
        val temporaryMedia = ArrayList<LocalMedia>()
        localMedia?.forEach { media ->
            if (media.isTemporary()) {
                temporaryMedia.add(media)
            }
            selectedMediaMap[media.id] = media
        }
        if (temporaryMedia.size > 1) {
            temporaryMedia.sortWith(ModifyTimeComparator)
        }
        return temporaryMedia
    }

    fun loadMoreMedia(
        position: Int,
        itemCount: Int,
        activity: FragmentActivity?,
        lastData: PictureData?
    ) {
        if (loading) return
        val bucketId = currentBucketId
        if (bucketId.isNullOrEmpty() || activity == null) return
        if (loadedCount < PAGE_SIZE + 1) return
        // This is the nearness-to-end check; see LOAD_MORE_THRESHOLD for a worked example.
        if (itemCount - position > LOAD_MORE_THRESHOLD) return
        loading = true
        // The offset is taken from loadedCount before launching, so this page query starts right
        // after the rows already counted.
        val param = createLoadParam(bucketId, loadedCount)
        viewModelScope.launch {
            val pageMedia = withContext(Dispatchers.IO) {
                val localMedia = MediaLoader.loadMediaByPage(param, activity.applicationContext)
                // Advancing by the returned size makes the next call continue where this page
                // ended.
                loadedCount += localMedia.size
                localMedia
            }
            // lastData is the last row already shown. Passing it in avoids a repeated month header
            // when the new page starts in the same month.
            val list = buildPictureData(pageMedia, lastData)
            refreshData.value = RefreshData(2, list)
            loading = false
        }
    }

    /**
     * Reports whether anything was selected before the clear. The clear also publishes the emptied
     * selection.
     */
    fun clearSelectionAndReport(): Boolean {
        val hadSelection = selectedList.isNotEmpty()
        clearSelection()
        return hadSelection
    }

    fun sendSelectionCallback() {
        // The callback carries the LocalMedia of each selected row in selection order, sent as
        // event type 2.
        val selectedMedia = ArrayList<LocalMedia>(selectedList.map { it.media })
        LiveDataBus.get()
            .with("select_picture_call_back", PictureCallbackEvent::class.java)
            .post(PictureCallbackEvent(2, selectedMedia))
    }

    /**
     * Ignores -1 and out-of-range positions. Otherwise it removes the entry from both the list and
     * the map, keeping them in step.
     */
    fun removeSelectedAt(position: Int) {
        if (position == -1) return
        if (position >= selectedList.size) return
        val removed = selectedList.removeAt(position)
        selectedMediaMap.remove(removed.media.id)
    }

    fun setMaxSize(maxSize: Int) {
        this.maxSize = maxSize
    }

    /**
     * Emits a type 1 header row whenever month or year differs from the previous row, then a type
     * 2 item row. modifyTime is multiplied by 1000, so it is treated as seconds. Example: with no
     * lastPictureData, items from March, March and February give header, item, item, header, item,
     * which is five rows.
     */
    fun buildPictureData(
        localMediaList: ArrayList<LocalMedia>,
        lastPictureData: PictureData?
    ): ArrayList<PictureData> {
        val newList = ArrayList<PictureData>()
        var currentLastData = lastPictureData

        repeat(localMediaList.size) { index ->
            val media = localMediaList[index]
            val year = DateUtils2.yearOf(media.modifyTime * 1000)
            val month = DateUtils2.monthOf(media.modifyTime * 1000)
            // Type 1 is a month header row, inserted whenever month or year changes
            if (currentLastData == null || currentLastData!!.month != month || currentLastData!!.year != year) {
                newList.add(PictureData(1, month, year, media))
            }

            currentLastData = PictureData(2, month, year, media)
            // For an id already selected, the new row replaces the old one at the same index, so
            // the selection order is kept. The list then points at the row now shown. With
            // includeEditInfo, edit state is copied from the stored media onto the new media.
            val selected = selectedMediaMap[media.id]
            if (selected != null) {
                currentLastData!!.isSelected = true
                media.setChecked(true)
                val selectedIndex = selectedList.indexOfFirst { it.media.id == media.id }
                if (selectedIndex == -1) {
                    selectedList.add(currentLastData!!)
                } else {
                    selectedList[selectedIndex] = currentLastData!!
                }
                selectPictureParam?.let { param ->
                    if (param.includeEditInfo) {
                        MediaConverter.copyEditState(selected, currentLastData!!.media)
                    }
                }
            }
            newList.add(currentLastData!!)
        }
        return newList
    }

    /**
     * Deselecting clears the flag before the lookup, and returns without publishing if the row was
     * not in the list. Selecting is refused with a toast once the cap is reached; for example,
     * with maxSize 9 and 9 selected, a tenth tap only shows the message.
     */
    fun toggleSelection(position: Int, data: PictureData, context: Context) {
        if (data.isSelected) {
            data.isSelected = false
            val selectedIndex = selectedList.indexOfFirst { it.media.id == data.media.id }
            if (selectedIndex == -1) return
            removeSelectedAt(selectedIndex)
            refreshSingleData.value = RefreshSingleData(position, data)
            selectedPictures.value = selectedList
            return
        }

        if (selectedList.size >= maxSize) {
            toastMessage.value = context.getString(R.string.picture_select_max_num, maxSize)
            return
        }

        data.isSelected = true
        // A row already present by id is replaced in place along with its map entry, so no
        // duplicate is added.
        val selectedIndex = selectedList.indexOfFirst { it.media.id == data.media.id }
        if (selectedIndex == -1) {
            addSelection(data)
        } else {
            selectedList[selectedIndex] = data
            selectedMediaMap[data.media.id] = data.media
        }
        refreshSingleData.value = RefreshSingleData(position, data)
        selectedPictures.value = selectedList
    }

    /**
     * Does not check for duplicates; toggleSelection checks the list before calling it.
     */
    fun addSelection(data: PictureData) {
        selectedList.add(data)
        selectedMediaMap[data.media.id] = data.media
    }

    /**
     * Media type 1 limits the query to images and 2 to videos; 0 or any other value queries all
     * types. The raw type is passed on alongside the MIME set.
     */
    fun createLoadParam(bucketId: String, dataSize: Int): LoadMediaParam {
        val queryMediaType = selectPictureParam?.mediaType ?: 0
        val mimeTypes = when (queryMediaType) {
            0 -> MediaTypes.CHOOSE_MODE_ALL
            1 -> MediaTypes.CHOOSE_MODE_IMAGE
            2 -> MediaTypes.CHOOSE_MODE_VIDEO
            else -> MediaTypes.CHOOSE_MODE_ALL
        }
        return LoadMediaParam(
            bucketId,
            PAGE_SIZE,
            dataSize,
            queryMediaType,
            true,
            mimeTypes,
        )
    }

    /**
     * An empty result clears the selection and refreshes. Otherwise the selection is rebuilt
     * without publishing. It is seeded from the event's media, and then matched against non-header
     * preview rows, which are added in preview order with their edit state copied.
     */
    fun onPreviewResult(event: PictureCallbackEvent, previewList: List<PictureData>) {
        val selectedMedia = event.selectedList
        if (selectedMedia.isNullOrEmpty()) {
            clearSelection()
            return
        }

        clearSelection(refreshList = false)
        selectedMedia.forEach { media ->
            if (media != null) {
                selectedMediaMap[media.id] = media
            }
        }
        previewList.forEach { pictureData ->
            if (pictureData.dataType == 1) return@forEach
            val selected = selectedMediaMap[pictureData.media.id]
            if (selected != null) {
                MediaConverter.copyEditState(selected, pictureData.media)
                pictureData.isSelected = true
                selectedList.add(pictureData)
                selectedMediaMap[pictureData.media.id] = pictureData.media
            } else {
                pictureData.isSelected = false
            }
        }
        // Ids in the map that matched no preview row, such as media outside the loaded pages, are
        // appended as item rows with month and year 0.
        if (selectedList.size < selectedMediaMap.size) {
            val orphanMedia = ArrayList<PictureData>()
            selectedMediaMap.entries.forEach { (mediaId, media) ->
                val inSelectedList = selectedList.any { it.media.id == mediaId }
                if (inSelectedList) return@forEach
                media?.let {
                    orphanMedia.add(PictureData(2, 0, 0, it))
                }
            }
            selectedList.addAll(orphanMedia)
        }
        selectedPictures.value = selectedList
        // Position -1 with null data signals a refresh of the whole list rather than one row.
        refreshSingleData.value = RefreshSingleData(-1, null)
    }

    /**
     * Resets the selected flag, checked state and comment on each selected row. refreshList false
     * lets callers such as onPreviewResult publish only once, after rebuilding.
     */
    fun clearSelection(refreshList: Boolean = true) {
        selectedList.forEach { data ->
            data.isSelected = false
            data.media.setChecked(false)
            data.media.setComment(null)
        }
        selectedMediaMap.clear()
        selectedList.clear()
        if (refreshList) {
            selectedPictures.value = selectedList
            refreshSingleData.value = RefreshSingleData(-1, null)
        }
    }

    /**
     * An empty folder list publishes an empty first page; otherwise only the first folder is
     * loaded.
     */
    private fun loadFirstFolder(folders: List<LocalMediaFolder>, activity: FragmentActivity) {
        if (folders.isEmpty()) {
            refreshData.value = RefreshData(1, arrayListOf())
            return
        }
        loadMediaForFolder(folders[0], activity)
    }

    private fun loadMediaForFolder(
        mediaFolder: LocalMediaFolder,
        activity: FragmentActivity,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        currentBucketId = mediaFolder.bucketId
        val param = createLoadParam(mediaFolder.bucketId, 0)
        viewModelScope.launch {
            val pageMedia = withContext(dispatcher) {
                val localMedia = MediaLoader.loadMediaByPage(param, activity)
                // loadedCount is set before the temporary items are prepended, so the next page
                // offset counts only queried rows.
                loadedCount = localMedia.size
                val selectedMedia = selectPictureParam?.selectedList
                if (!selectedMedia.isNullOrEmpty()) {
                    localMedia.addAll(0, collectTemporaryMedia(selectPictureParam?.selectedList))
                }
                localMedia
            }
            // A null last row makes the list start with a month header.
            val list = buildPictureData(pageMedia, null)
            refreshData.value = RefreshData(1, list)
            selectedPictures.value = selectedList
        }
    }

    /**
     * Orders by modifyTime descending, with nulls treated as equal. For example, 200 against 100
     * gives -1, so 200 comes first.
     */
    private object ModifyTimeComparator : Comparator<LocalMedia> {
        override fun compare(o1: LocalMedia?, o2: LocalMedia?): Int {
            if (o1 == null || o2 == null) return 0
            return when {
                o1.modifyTime > o2.modifyTime -> -1
                o1.modifyTime < o2.modifyTime -> 1
                else -> 0
            }
        }
    }
}
