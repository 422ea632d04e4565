/*
 * Backs a gallery preview screen for media picked to send into a conversation. It takes the
 * selection parameter from the launching intent and publishes the picked list. It also publishes a
 * strip of preview items in which the canDelete flag marks the current item, and keeps that strip
 * in step as the user moves or deletes. On submit it either passes the list straight through or
 * first runs each trimmed video through an ffmpeg cut or a resizing compressor on a background
 * task, then posts the surviving list. It also loads group members for mention controllers and
 * saves temporary media to the device gallery.
 */
package com.qualatec.kit.picture.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Size
import app.chat.util2.FileSaver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppContextHolder
import app.codec.VideoCodec
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.model.VideoEditInfo
import com.qualatec.im.conversation.mention.GroupMentionController
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.imkit.manager.ImUserInfoManager
import com.qualatec.imkit.picture.entity.LocalMedia
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import android.util.Range
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack
import app.compress.VideoCompressor
import app.ffmpeg.FfmpegUtils
import app.imageedit.VideoWatermarkUtil
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.PictureData
import app.media.PreviewData
import media.MediaTypes
import app.util.UriUtils
import app.util5.MediaUtils
import app.util5.TaskExecutor
import fileutil.FileUtils
import watermark.VideoWatermarkList

class GalleryPicturePreviewViewModel : ViewModel() {

    /**
     * Set only by initFromIntent; while it is null, maxSize falls back to 9, isHideAddMore to
     * false and the conversation type to value 0.
     */
    var selectParam: GallerySelectPictureParam? = null
        private set
    /**
     * Copied onto every media item in publishSelected, so it must be set before that call.
     */
    var originalSelected: Boolean = false
    private val logTag = "GalleryPicturePreview--"

    //码率系数
    private val bitrateFactor: Double = 0.15

    /**
     * Current index plus the picked list; publishSelected always posts index 0, while
     * updatePreviewAfterDelete posts the clamped index of the deleted item.
     */
    private val selectedLiveHolder by lazy {
        MutableLiveData<PreviewData<LocalMedia>>()
    }

    /**
     * Preview strip items; only posted when more than one item is selected, or after a deletion.
     */
    private val previewLiveHolder by lazy {
        MutableLiveData<List<PictureData>>()
    }

    private val tipLiveHolder by lazy {
        MutableLiveData<Range<Int>>()
    }

    /**
     * Keyed by the LocalMedia instance; filled by putVideoEdit and read by submitMedia to decide
     * whether any video work is needed.
     */
    private val editMapHolder by lazy {
        ArrayMap<LocalMedia, VideoEditInfo>()
    }

    /**
     * Upper bound in pixels for either side of an output video, shared by exceedsMaxSize and
     * fitSize.
     */
    private val maxVideoSize = 640

    /**
     * Holds the preview position chosen in selectPreviewItem, exposed as count; separate from
     * countLive below.
     */
    private val countLiveHolder by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Media removed in updatePreviewAfterDelete, keyed by media id.
     */
    private val selectedMediaHolder by lazy {
        ArrayMap<Long, LocalMedia>()
    }

    /**
     * Result code of editVideosAsync: 1 when every edited video failed, 2 when only some did.
     */
    private val countLive = MutableLiveData<Int>()
    /**
     * Final list handed on after submitMedia, either at once or after background editing.
     */
    private val selectedLive = MutableLiveData<List<LocalMedia>>()
    /**
     * True while editVideosAsync runs, false when its loop ends.
     */
    private val loadingLive = MutableLiveData<Boolean>()

    val isHideAddMore: Boolean
        get() = if (selectParam != null) {
            selectParam!!.hidAddMoreBtn
        } else {
            false
        }
    val countLiveData: LiveData<Int>
        get() = countLive

    private val selectedMediaMap: ArrayMap<Long, LocalMedia>
        get() = selectedMediaHolder

    val selectedMediaMapView: Map<Long, LocalMedia>
        get() = selectedMediaMap

    val maxSize: Int
        get() = if (selectParam != null) {
            selectParam!!.maxSize
        } else {
            9
        }

    //编辑信息，只拿剪切操作
    val editMap: ArrayMap<LocalMedia, VideoEditInfo>
        get() = editMapHolder

    private val tipLive
        get() = tipLiveHolder

    val tipLiveData
        get() = tipLive as LiveData<Range<Int>>

    val count
        get() = countMutable as LiveData<Int>

    private val countMutable
        get() = countLiveHolder

    val previewLiveData
        get() = previewMutableLive as LiveData<List<PictureData>>

    private val previewMutableLive
        get() = previewLiveHolder

    val selectedMediaLive: LiveData<List<LocalMedia>> get() = selectedLive

    val loadingLiveData: LiveData<Boolean> get() = loadingLive

    val selectedLiveData
        get() = selectedMutableLive as LiveData<PreviewData<LocalMedia>>

    private val selectedMutableLive
        get() = selectedLiveHolder


    /**
     * An intent without the parameter, or with an empty selected list, finishes the activity's
     * task instead. selectParam and originalSelected are assigned before publishSelected because
     * that call reads originalSelected.
     */
    fun initFromIntent(intent: Intent, activity: Activity) {
        (intent.getParcelableExtra("key_select_param") as GallerySelectPictureParam?)?.takeIf {
            it.selectedList.isNotEmpty()
        }?.run {
            this@GalleryPicturePreviewViewModel.selectParam = this
            this@GalleryPicturePreviewViewModel.originalSelected = this.isOriginal
            publishSelected(this.selectedList)
        } ?: activity.finishAndRemoveTask()
    }

    /**
     * The picked list is posted synchronously with setValue, so this must run on the main thread.
     */
    fun publishSelected(selectedList: List<LocalMedia>) {
        selectedMutableLive.value = PreviewData(0, selectedList)
        for (media: LocalMedia in selectedList) {
            media.isOriginal = originalSelected
        }

        // A single item gets no preview strip.
        if (selectedList.size <= 1) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val previewList = ArrayList<PictureData>()
                for (i: Int in selectedList.indices) {
                    // Only the first item starts marked, matching the index 0 posted above; for
                    // three items the flags are true, false, false.
                    previewList.add(PictureData(media = selectedList[i], canDelete = i == 0))
                }
                previewList
            }.let {
                previewMutableLive.postValue(it)
            }

        }
    }

    /**
     * Sizes strictly above 2 GiB (2147483648 bytes) count as too large; exactly 2 GiB passes, and
     * an empty path is never too large.
     */
    fun isFileTooLarge(path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val sizeInBytes = UriUtils.getFileSize(
            AppContextHolder.getContext(),
            Uri.parse(path)
        )
        val fileSizeGB = 2L * 1024 * 1024 * 1024
        return sizeInBytes > fileSizeGB
    }

    /**
     * Returns null for a null or empty list or an index at or past the end; otherwise the item at
     * that index.
     */
    fun getCurrentMedia(mediaList: List<LocalMedia>?, currentItem: Int): LocalMedia? {
        if (!mediaList.isNullOrEmpty()) {
            if (currentItem >= mediaList.size) {
                return null
            }
            return mediaList[currentItem]
        }
        return null
    }

    /**
     * Same lookup as getCurrentMedia with the arguments in the other order.
     */
    fun getMediaAtPosition(position: Int, mediaList: List<LocalMedia>?): LocalMedia? {
        if (!mediaList.isNullOrEmpty()) {
            if (position >= mediaList.size) {
                return null
            }
            return mediaList[position]
        }
        return null
    }

    /**
     * Maps the stored integer through conversationTypeOf, using 0 when no parameter is set.
     */
    private val conversationType: Conversation.ConversationType
        get() {
            val conversationTypeValue: Int = if (selectParam != null) {
                selectParam!!.conversationType
            } else {
                0
            }
            return conversationTypeOf(conversationTypeValue)
        }

    /**
     * True for PRIVATE, E2EE and ENCRYPTED; group, official, broadcast and NONE are all false.
     */
    val isPrivateConversation: Boolean
        get() {
            val now = conversationType
            return now == ConversationType.PRIVATE ||
                    now == ConversationType.E2EE ||
                    now == ConversationType.ENCRYPTED
        }

    /**
     * Either side above 640 counts; 640x640 does not exceed, 641x480 does.
     */
    private fun exceedsMaxSize(width: Int, height: Int): Boolean = width > maxVideoSize || height > maxVideoSize

    /**
     * Returns early without fetching when there is no target id, when MentionManager already has
     * members for it, or when there is no channel id.
     */
    fun loadGroupMembers(taskMap: Map<String, GroupMentionController?>) {
        val targetId = selectParam?.targetId ?: return
        val memberList = MentionManager.getGroupMembers(targetId)
        Logger.get().d(logTag, "loadGroupMemberList memberList = ${memberList.size}")
        if (memberList.isNotEmpty()) return

        val channelId = selectParam?.channelId ?: return

        // Both the interim onLoading result and the final onSuccess result feed updateMentionData,
        // so mention data may be set twice per fetch.
        ImUserInfoManager.getInstance().fetchGroupMembers(targetId, channelId, object :
            INetWorkDataCallBack<List<ContactGroupMemberInfo>> {
            override fun onLoading(groupMembers: List<ContactGroupMemberInfo>?) {
                Logger.get().d(logTag, "loading groupMembers = ${groupMembers?.size}")
                updateMentionData(groupMembers, taskMap, channelId)
            }

            override fun onSuccess(groupMembers: List<ContactGroupMemberInfo>?) {
                Logger.get().d(logTag, "onSuccess groupMembers = ${groupMembers?.size}")
                updateMentionData(groupMembers, taskMap, channelId)
            }

            // Errors are only logged; no mention data changes.
            override fun onError(errorCode: Int, message: String?) {
                Logger.get().d(logTag, "onError  $message")
            }
        })
    }

    /**
     * A null or empty member list is ignored so existing mention data is not overwritten with
     * nothing.
     */
    private fun updateMentionData(
        groupMembers: List<ContactGroupMemberInfo>?,
        taskMap: Map<String, GroupMentionController?>,
        channelId: String
    ) {
        if (groupMembers.isNullOrEmpty()) return

        // The same member list is stored under every key of taskMap, and a null controller still
        // gets its members stored and posted.
        for (key in taskMap.keys) {
            taskMap[key]?.setConversationIds(key, channelId)
            MentionManager.setGroupMembers(key, groupMembers)
            MentionManager.getGroupMembersLiveData(key).postValue(groupMembers)
        }
    }

    /**
     * Compares the raw value against each known type's value in turn and returns the first match.
     */
    fun conversationTypeOf(value: Int): Conversation.ConversationType {
        run {
            if (ConversationType.GROUP.value == value) {
                return ConversationType.GROUP
            }
        }
        run {
            if (ConversationType.PRIVATE.value == value) {
                return ConversationType.PRIVATE
            }
        }
        run {
            if (ConversationType.ENCRYPTED.value == value) {
                return ConversationType.ENCRYPTED
            }
        }
        run {
            if (ConversationType.OFFICIAL_ACCOUNT.value == value) {
                return ConversationType.OFFICIAL_ACCOUNT
            }
        }
        run {
            if (ConversationType.BROADCAST_LIST.value == value) {
                return ConversationType.BROADCAST_LIST
            }
        }
        run {
            if (ConversationType.E2EE.value == value) {
                return ConversationType.E2EE
            }
        }
        // Any value matching none of the six types above lands here.
        return ConversationType.NONE
    }

    /**
     * 计算适合最大值的宽高
     *
     * @param size 原始分辨率
     * @return 目标分辨率
     */
    private fun fitSize(size: Size): Size {
        val reverse: Boolean
        var maxSize: Int
        var minSize: Int
        // The longer side becomes maxSize and reverse records a portrait input so the result can
        // be put back in the same orientation.
        if (size.width < size.height) {
            maxSize = size.height
            minSize = size.width
            reverse = true
        } else {
            maxSize = size.width
            minSize = size.height
            reverse = false
        }
        // Sides at or under 640 are returned unchanged. Example: 1920x1080 gives ratio 3.0, short
        // side 360, result 640x360.
        if (maxSize > maxVideoSize) {
            val radio = maxSize * 1.0f / maxVideoSize
            var radioWidth = (minSize / radio).toInt()
            //调整到8的倍数
            val lastNum = radioWidth % 8
            // Rounds the short side up to the next multiple of 8: 1280x700 gives 350, remainder 6,
            // 350 + 8 - 6 = 352, so 640x352.
            if (lastNum > 0) {
                radioWidth += 8
                radioWidth -= lastNum
            }
            minSize = radioWidth
            maxSize = maxVideoSize
        }
        // Portrait 720x1280 comes back as 360x640.
        return if (reverse) {
            Size(minSize, maxSize)
        } else {
            Size(maxSize, minSize)
        }
    }

    /**
     * Images and videos go to the gallery under different type strings; items of any other mime
     * type are skipped.
     */
    fun saveMediaToGallery(saveList: ArrayList<LocalMedia>) {
        for (media: LocalMedia in saveList) {
            if (MediaTypes.isImage(media.mimeType)) {
                val file = File(media.path)
                FileSaver.saveToGallery(
                    AppContextHolder.getContext(),
                    file,
                    "image"
                )
                continue
            }
            if (MediaTypes.isVideo(media.mimeType)) {
                val file = File(media.path)
                FileSaver.saveToGallery(
                    AppContextHolder.getContext(),
                    file,
                    "video"
                )
            }
        }
    }

    /**
     * 是否剪切
     */
    fun submitMedia(mediaList: List<LocalMedia>?, context: Context) = if (!mediaList.isNullOrEmpty()) {
        // Trims each caption before the list is handed on; a null comment stays null.
        for (media: LocalMedia in mediaList) {
            media.comment = media.comment?.trim()

        }

        // With no edits the list goes out synchronously via setValue; otherwise the edit path
        // posts it later. A null or empty list does nothing.
        if (editMap.isEmpty()) {
            saveTemporaryMedia(mediaList)
            selectedLive.setValue(mediaList)
        } else {
            editVideosAsync(context, ArrayList(mediaList), editMap)
        }
    } else {
    }

    /**
     * Replaces any earlier edit for the same media, and flags the media as edited with its edit
     * info attached.
     */
    fun putVideoEdit(currentMedia: LocalMedia?, videoEditInfo: VideoEditInfo) {
        if (currentMedia == null) return
        editMap[currentMedia] = videoEditInfo
        currentMedia.setEdit(true)
        currentMedia.videoEditInfo = videoEditInfo
    }

    /**
     * An out-of-range position is ignored. Otherwise exactly one item, the one at position, gets
     * the flag, the position is posted to count and the tip range is reset to null.
     */
    fun selectPreviewItem(position: Int, data: List<PictureData>) {
        if (position in data.indices) {
            var checkPosition = -1
            for (i: Int in data.indices) {
                data[i].canDelete = (i == position)
                if (data[i].canDelete) {
                    checkPosition = i
                }
            }
            countMutable.value = checkPosition
            tipLive.value = null
        }
    }

    /**
     * Only items marked temporary are saved. On the main thread the save moves to a background
     * task; on any other thread, such as the one running editVideosAsync, it runs inline.
     */
    fun saveTemporaryMedia(list: List<LocalMedia>) {
        val saveList = ArrayList<LocalMedia>()
        for (media: LocalMedia in list) {
            if (media.isTemporary) {
                saveList.add(media)
            }
        }

        if (saveList.isEmpty()) return

        if (TaskExecutor.getInstance().isMainThread) {
            TaskExecutor.getInstance().runInBackground {
                saveMediaToGallery(saveList)
            }
        } else {
            saveMediaToGallery(saveList)
        }
    }

    /**
     * Only media present in editMap are processed; other items in selectImages pass through
     * untouched.
     */
    private fun editVideosAsync(
        context: Context,
        selectImages: ArrayList<LocalMedia>,
        editMap: ArrayMap<LocalMedia, VideoEditInfo>
    ) {
        // Set with setValue, so this is called from the main thread before the work moves to the
        // background.
        loadingLive.value = true
        TaskExecutor.getInstance().runInBackground {
            // One timestamp for the whole batch; the millisecond suffix below keeps the output
            // path of each video distinct.
            val time: String =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val failedMap = HashSet<LocalMedia>()
            for ((key, value) in editMap) {
                val destPath: String =
                    FileUtils.createCacheFilePath(
                        context,
                        "small_video/trimmedVideo",
                        "trimmedVideo_",
                        time + "_" + System.currentTimeMillis()
                    )
                Logger.get().d(logTag, "start cut $key")
                var source: Uri = Uri.parse(key.path)
                // A bare path without a scheme is turned into a file Uri so the metadata reader
                // and the compressor can open it.
                if (TextUtils.isEmpty(source.scheme)) {
                    source = Uri.parse("file://" + key.path)
                }
                // Corrects the stored width and height from the real, rotation-aware video size;
                // zero or missing values leave the stored ones as they are.
                val size = getVideoSize(source)
                if (size != null) {
                    if (size.width > 0 && size.width != key.width) {
                        key.width = size.width
                    }
                    if (size.height > 0 && size.height != key.height) {
                        key.height = size.height
                    }
                }
                Logger.get().d(logTag, "source = $source")
                // These two checks decide the path: the fast ffmpeg cut is tried only for videos
                // within 640 on both sides that carry no watermark edits.
                val exceedMaxValue: Boolean = exceedsMaxSize(key.width, key.height)
                val hasWatermarkData = VideoWatermarkUtil.hasEdits(key.id)
                Logger.get().d(
                    logTag,
                    "CutVideo hasWatermarkData = " + hasWatermarkData + ", exceedMaxValue = " + exceedMaxValue
                )
                //编辑过 或者视频尺寸超过最大调整尺寸，就走压缩
                if (!exceedMaxValue && !hasWatermarkData) {
                    // When no real file path can be resolved from the source Uri, the cut is
                    // skipped and the compressor below is used.
                    val srcPath = MediaUtils.getRealPathFromUri(context, source)
                    Logger.get()
                        .d(
                            logTag,
                            "begin ffmpeg command, srcPath = $srcPath, destPath = $destPath"
                        )
                    // The same start and end positions given to trim below are divided by 1000
                    // here to give the cut's start and length. A null path or a cut that returns
                    // false falls through to the compressor.
                    if (srcPath != null && FfmpegUtils.cutSegment(
                            value.startPosition / 1000,
                            (value.endPosition - value.startPosition) / 1000,
                            srcPath,
                            destPath
                        )
                    ) {
                        //Success
                        Logger.get().d(logTag, "Command execution completed successfully.")
                        applyEditResult(context, destPath, key, value, failedMap)
                        continue
                    }
                }
                // Output size comes from the corrected width and height, so a 1920x1080 source is
                // encoded at 640x360.
                val fitSize = fitSize(Size(key.width, key.height))
                val compressor = VideoCompressor(source, destPath, context)
                compressor.setCodec(VideoCodec.AVC)
                // With a zero side, no size, watermark or bitrate is set and the compressor keeps
                // its own defaults.
                if (fitSize.height > 0 && fitSize.width > 0) {
                    VideoWatermarkUtil.setVideoSize(key.id, fitSize.width, fitSize.height)
                    val watermarkList = VideoWatermarkUtil.getWatermarkList(key.id)
                    if (watermarkList.isNotEmpty()) {
                        compressor.setWatermark(VideoWatermarkList(watermarkList))
                    }
                    compressor.setOutputSize(fitSize.width, fitSize.height)
                    // Bitrate is 0.15 times 30 times the pixel count: for 640x360 that is 4.5 x
                    // 230400 = 1036800.
                    compressor.setBitrate(
                        (bitrateFactor * 30 * fitSize.width * fitSize.height).roundToInt()
                    )
                }
                // The compressor is trimmed with the raw start and end positions.
                compressor.trim(value.startPosition, value.endPosition)
                    .setListener(object : VideoCompressor.CompressListener {
                        override fun onCurrentWrittenVideoTime(timeMs: Long) {
                        }

                        override fun onProgress(fraction: Double) {
                        }

                        // Success still goes through applyEditResult, which can mark the output as
                        // failed.
                        override fun onCompleted() {
                            applyEditResult(context, destPath, key, value, failedMap)
                        }

                        // A failed compression keeps the media in failedMap, so it is dropped or
                        // counted below.
                        override fun onFailed(th: Exception) {
                            failedMap.add(key)
                        }

                        override fun onCanceled() {
                        }
                    }).start()
            }
            // Watermark state is cleared once for all videos after the loop.
            VideoWatermarkUtil.clear()
            loadingLive.postValue(false)
            // Code 1 is posted only when the failure count equals the whole selection size, and
            // the list is then emptied. Code 2 is posted when some but not all items failed. Failed
            // items are removed by equality, first match only.
            if (failedMap.isNotEmpty()) {
                if (failedMap.size == selectImages.size) {
                    countLive.postValue(1)
                    selectImages.clear()
                } else {
                    for (localMedia: LocalMedia in failedMap) {
                        for (i in selectImages.indices) {
                            val o = selectImages[i]
                            if (localMedia == o) {
                                selectImages.removeAt(i)
                                break
                            }
                        }
                    }
                    countLive.postValue(2)
                }
            }
            // Runs on this background thread, so temporary items are saved inline before the list
            // is posted.
            saveTemporaryMedia(selectImages)
            selectedLive.postValue(selectImages)
        }

    }

    /**
     * Copies the edited duration, then for clips of 2000 or less (end minus start) checks that the
     * output really has a video track. A clip without one, or whose metadata cannot be read, goes
     * into failedMap and keeps its original path; otherwise the media is pointed at the new file.
     */
    private fun applyEditResult(
        context: Context,
        destPath: String,
        media: LocalMedia,
        editBean: VideoEditInfo,
        failedMap: HashSet<LocalMedia>
    ) {
        media.duration = editBean.duration
        val fileUri = Uri.fromFile(File(destPath))
        // Example: start 1000 and end 2800 give 1800, so the check runs; longer clips skip it.
        if (editBean.endPosition - editBean.startPosition <= 2000) {
            val retriever = MediaMetadataRetriever()
            try {
                if (UriUtils.isContentUri(fileUri) || UriUtils.isDocumentUri(fileUri)) {
                    retriever.setDataSource(context, fileUri)
                } else {
                    retriever.setDataSource(fileUri.getPath())
                }
                val hasVideo: String? =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
                Logger.get().d(logTag, "hasVideo = $hasVideo")
                // Only the exact value "yes" counts as having video.
                if (hasVideo == null || "yes" != hasVideo) {
                    failedMap.add(media)
                    return
                }
            } catch (e: IllegalArgumentException) {
                Logger.get().e(logTag, "edit onCompleted exception", e)
                failedMap.add(media)
                return
            } finally {
                retriever.release()
            }
        }
        // Marks the media as edited and points it at the output file Uri.
        media.setEditInfo(fileUri.toString(), true)
    }

    /**
     * Rebuilds both the picked list and the preview strip without the deleted media and keeps the
     * removed item in selectedMediaMap by id.
     */
    fun updatePreviewAfterDelete(deleteData: PictureData, previewList: List<LocalMedia>) {
        val selectList = ArrayList<LocalMedia>()
        val previewDataList = ArrayList<PictureData>()
        var checkPosition = 0
        for (i: Int in previewList.indices) {
            val item = previewList[i]
            // Every item equal to the deleted media is skipped, and checkPosition ends at the last
            // such index; if none matches it stays 0.
            if (item != deleteData.media) {
                selectList.add(item)
                previewDataList.add(PictureData(media = item, canDelete = false))
            } else {
                checkPosition = i
                selectedMediaMap[item.id] = item
            }
        }
        // Keeps the current position in range: deleting index 2 of 3 leaves two items, so index 1
        // is current. Deleting the only item gives index 0 on an empty list, and no preview item
        // is flagged.
        val currentIndex = checkPosition.coerceAtMost(selectList.lastIndex).coerceAtLeast(0)
        previewDataList.getOrNull(currentIndex)?.canDelete = true
        selectedMutableLive.postValue(PreviewData(currentIndex, selectList))
        previewMutableLive.postValue(previewDataList)
    }

    /**
     * Returns the display size of the video, or null when the source cannot be read.
     */
    private fun getVideoSize(source: Uri): Size? {

        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(AppContextHolder.getContext(), source)
            // Missing width or height metadata becomes 0, which editVideosAsync treats as unknown.
            val width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            val height =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            val keyRotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toInt()
            // Rotated videos swap sides: a 1920x1080 stream with rotation 90 is reported as
            // 1080x1920.
            if (keyRotation == 90 || keyRotation == 270) {
                return (Size(height, width))
            }
            return (Size(width, height))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            metadataRetriever.release()
        }
        return null
    }

}
