/*
 * Loads images and videos from the MediaStore files table one page at a time and keeps folder-list
 * state in a StateFlow. loadMediaByPage calls queryMedia, which combines buildSelection,
 * getSelectionArgs and a duration condition. On Android R and later the query gets a Bundle from
 * buildQueryArgs; on earlier versions the limit clause is appended to the sort order. Each cursor
 * row then goes through readMediaRow. The selection's placeholders are bucket_id first, then the
 * image media_type, then the video media_type, so getSelectionArgs must produce its values in that
 * order. Folder data from loadFolders is tagged with its request code so that clearFolderIfMatch
 * resets only that request's data.
 */
package media.picker

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.content.ContentResolver
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import app.util.UriUtils
import app.util5.SdkVersions
import com.qualatec.baselib.common.log.Logger
import com.qualatec.imkit.picture.entity.LoadMediaParam
import com.qualatec.imkit.picture.entity.LocalMedia
import com.qualatec.imkit.picture.entity.LocalMediaFolder
import com.qualatec.imkit.picture.entity.MediaFolderData
import com.qualatec.imkit.picture.picker.MediaSetsDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import media.MediaTypes
import java.util.Locale

/**
 * 系统媒体加载工具。
 */
object MediaLoader {
    /**
     * The initial value is an empty list with code -1, the same state that clearFolderIfMatch
     * restores.
     */
    private val folderState = MutableStateFlow(MediaFolderData(ArrayList(), -1))
    val folderFlow: StateFlow<MediaFolderData> = folderState

    /**
     * 发布文件夹数据，并附带当前请求编号。
     */
    fun postFolderData(code: Int, folders: ArrayList<LocalMediaFolder>?) {
        // A null folder list is stored as an empty list. The whole value is replaced rather than
        // mutated in place.
        folderState.value = MediaFolderData(folders ?: ArrayList(), code)
    }

    @MainThread
    fun clearFolderIfMatch(requestCode: Int) {
        // Folder data posted for a different request code is left alone, so one request cannot
        // clear another's result.
        if (folderFlow.value.code == requestCode) {
            folderState.update { it.copy(ArrayList(), -1) }
        }
    }

    /**
     * 构造媒体查询绑定参数。
     */
    fun buildQueryArgs(
        selection: String?,
        selectionArgs: Array<String>,
        sortOrder: String?,
        pageSize: Int,
        offset: Int
    ): Bundle? {
        // When both selection and sortOrder are null no Bundle is built, so neither the selection
        // args nor the page limit reach the query.
        if (selection == null && sortOrder == null) return null
        val queryArgs = Bundle()
        // The selection keys are only set on O and later. queryMedia only calls this method on R
        // and later.
        if (selection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
        }

        // The selection args are added even when selection is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            queryArgs.putStringArray(
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                selectionArgs
            )
        }

        if (sortOrder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }

        // The limit asks for one row more than the page size. For example, pageSize 20 and offset
        // 40 give "21 offset 40".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val limit = pageSize + 1
            queryArgs.putString(
                ContentResolver.QUERY_ARG_SQL_LIMIT, limit.toString() + " offset " + offset
            )
        }
        return queryArgs
    }

    /**
     * Builds the lower and upper bounds on video duration. A max of 0 means no upper bound
     * (Long.MAX_VALUE). A min of 0 gives a strict '<' comparison, while any other min gives '<='.
     * For example, (0, 0) gives "0 < duration and duration <= 9223372036854775807", and (0, 1000)
     * gives "1000 <= duration and duration <= 9223372036854775807".
     */
    fun buildDurationCondition(exMaxLimit: Long, exMinLimit: Long): String {
        var maxDurationLimit = if (exMaxLimit == 0.toLong()) Long.MAX_VALUE else exMaxLimit
        maxDurationLimit = Long.MAX_VALUE.coerceAtMost(maxDurationLimit)
        val condition = String(charArrayOf('%', 'd', ' ', '<', '%', 's'))
        return String.format(
            Locale.CHINA, condition + " duration and duration <= %d",
            exMinLimit, if (exMinLimit == 0.toLong()) "" else "=", maxDurationLimit
        )
    }

    /**
     * The leading space is needed because the result is appended directly to the sort order. For
     * example, pageSize 20 and offset 0 give " limit 21 offset 0".
     */
    fun buildLimitClause(pageSize: Int, offset: Int): String {
        val limit = pageSize + 1
        return " limit " + limit + " offset " + offset
    }

    /**
     * 查询 MediaStore Cursor。
     */
    fun queryMedia(param: LoadMediaParam, context: Context): Cursor? {
        // With no bounds passed in, the only duration rule left is duration > 0, and it applies to
        // video rows.
        val durationCondition = buildDurationCondition(0, 0)

        // Android 11 (R) 及以上通过 Bundle 传递查询参数
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The selection is never null here, so buildQueryArgs always returns a Bundle on this
            // path.
            val selection = buildSelection(param.bucketId, durationCondition, param.includeGif)

            val selectionArgs = getSelectionArgs(param)

            val queryArgs: Bundle? = buildQueryArgs(
                selection, selectionArgs, MediaStoreQuery.dateSortOrder, param.pageSize, param.offset
            )

            // This is the Bundle-based query overload; the cancellation signal is null.
            return context.contentResolver.query(
                MediaStoreQuery.filesUri, MediaStoreQuery.projection, queryArgs, null
            )
        } else {
            val areaContentResolver: ContentResolver = context.contentResolver
            // Before R, the paging is embedded in the sort-order string, because this overload has
            // no separate limit argument.
            return areaContentResolver.query(
                MediaStoreQuery.filesUri,
                MediaStoreQuery.projection,
                buildSelection(param.bucketId, durationCondition, param.includeGif),
                getSelectionArgs(param),
                MediaStoreQuery.dateSortOrder + buildLimitClause(param.pageSize, param.offset),
            )
        }
    }

    /**
     * Appends the row id to the files URI. For example, id 42 becomes the files URI followed by
     * "/42".
     */
    fun buildContentUri(id: Long): String {
        return MediaStoreQuery.filesUri.buildUpon().appendPath(id.toString()).build().toString()
    }

    /**
     * Any media type other than 0, 1 or 2 falls back to the image args.
     */
    fun getSelectionArgsForType(type: Int): Array<String> {
        // 0：全部，1：图片，2：视频
        return when (type) {
            1 -> MediaStoreQuery.imageSelectionArgs
            2 -> MediaStoreQuery.videoSelectionArgs
            0 -> MediaStoreQuery.allSelectionArgs
            else -> MediaStoreQuery.imageSelectionArgs
        }
    }

    fun getSelectionArgs(param: LoadMediaParam): Array<String> {
        // Bucket "-1" means all buckets, so no bucket_id value is placed in front of the type
        // values.
        if ("-1".equals(param.bucketId, ignoreCase = true)) {
            return getSelectionArgsForType(param.mediaType)
        } else {
            var selectionArgs: Array<String>
            when (param.mediaType) {
                // The bucket id comes first because bucket_id=? is the first placeholder in
                // buildSelection.
                0 -> {
                    selectionArgs = arrayOf(
                        param.bucketId,
                        "1",
                        "3"
                    )
                }

                1 -> selectionArgs = arrayOf<String>(
                    param.bucketId,
                    "1"
                )

                2 -> selectionArgs = arrayOf<String>(
                    param.bucketId,
                    "3"
                )

                else -> selectionArgs = arrayOf<String>(
                    param.bucketId,
                    "1"
                )
            }
            return selectionArgs
        }
    }

    /**
     * 根据媒体类型构造查询条件。
     */
    fun buildSelection(bucketID: String?, durationCondition: String, includeGif: Boolean): String {
        // SQL AND binds tighter than OR, so the GIF exclusion applies only to the first media_type
        // branch and the duration condition only to the second. _size>0 applies to every row. For
        // example, bucket "-1" with includeGif false gives "(media_type=? AND
        // mime_type!='image/gif' OR media_type=? AND <duration>) AND _size>0".
        return if ("-1".equals(bucketID, ignoreCase = true)) {
            ("(media_type=?" + (if (includeGif) "" else " AND mime_type!='image/gif'")) + " OR media_type=? AND " + durationCondition + ") AND _size>0"
        } else {
            ("bucket_id=? AND (media_type=?" + (if (includeGif) "" else " AND mime_type!='image/gif'")) + " OR media_type=? AND " + durationCondition + ") AND _size>0"
        }
    }

    /**
     * 提取媒体的宽高，旋转 90/270 度时交换宽高。
     */
    @WorkerThread
    fun extractImageSize(context: Context, source: Uri): IntArray {
        // The result stays [0, 0] when a value is missing or any step throws.
        val imageWidthHeight = IntArray(2)
        val retriever = MediaMetadataRetriever()
        try {
            // Content and android.resource URIs need the context overload. Any other URI is opened
            // by its file path.
            if (UriUtils.isContentUri(source) || UriUtils.isAndroidResourceUri(source)) {
                retriever.setDataSource(context, source)
            } else {
                retriever.setDataSource(source.path)
            }
            // extractMetadata returns null when the key is absent. A non-numeric value makes toInt
            // throw, and the catch below then leaves zeros.
            val width =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                    ?.let { it } ?: null
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                    ?.let { it } ?: null
            val orientation =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toInt() ?: null
            val extractedWidth: Int?
            val extractedHeight: Int?

            if (orientation == 90 || orientation == 270) {
                extractedWidth = height
                extractedHeight = width
            } else {
                extractedWidth = width
                extractedHeight = height
            }

            extractedWidth?.let {
                imageWidthHeight[0] = it
            }
            extractedHeight?.let {
                imageWidthHeight[1] = it
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Release runs in finally with its own catch, so a failure there cannot replace
                // the result.
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return imageWidthHeight
    }


    /**
     * 分页加载媒体项。
     */
    @WorkerThread
    fun loadMediaByPage(
        param: LoadMediaParam, context: Context
    ): ArrayList<LocalMedia> {

        // A null cursor gives an empty list. An empty cursor is closed first, then an empty list
        // is returned.
        val queryCursor = queryMedia(param, context) ?: return ArrayList()
        if (queryCursor.count <= 0) {
            queryCursor.close()
            return ArrayList()
        }
        val result = ArrayList<LocalMedia>()
        // Checked once per page instead of once per row. It decides whether paths are content URIs
        // or the DATA column.
        val isAndroidQ = SdkVersions.isAndroid10OrLater()
        try {
            // A do-while is valid because count > 0 guarantees a first row. If a row throws, the
            // rows read so far are still returned, and the cursor is closed in finally.
            queryCursor.moveToFirst()
            do {
                readMediaRow(queryCursor, param, isAndroidQ, result)
            } while (queryCursor.moveToNext())
        } catch (ex: Exception) {
            Logger.get().e("LoadSystemMediaUtils", "loadMediaByPage error:${ex.message}")
        } finally {
            queryCursor.close()
        }
        return result
    }

    /**
     * 加载所有媒体文件夹。
     *
     * @param activity 调用方 Activity
     * @param requestCode 请求编码
     */
    @MainThread
    fun loadFolders(activity: FragmentActivity, requestCode: Int) {
        // The folders arrive in the callback and are published under requestCode.
        MediaSetsDataSource.with(activity)
            .setChooseMode(MediaTypes.CHOOSE_MODE_ALL)
            .loadMediaSets { folders ->
                postFolderData(requestCode, folders)
            }
    }

    /**
     * Reads each column by its position in MediaStoreQuery.projection, so reordering that array
     * changes which value lands in which field. A missing column makes getColumnIndexOrThrow
     * throw, and loadMediaByPage catches that.
     */
    fun readMediaRow(
        queryCursor: Cursor,
        param: LoadMediaParam,
        isAndroidQ: Boolean,
        result: ArrayList<LocalMedia>
    ) {
        val id: Long =
            queryCursor.getLong(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[0]))
        val lastModify: Long =
            queryCursor.getLong(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[1]))
        val mimeType: String? =
            queryCursor.getString(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[2]))
        val countWidth: Int =
            queryCursor.getInt(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[3]))
        val countHeight: Int =
            queryCursor.getInt(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[4]))
        val duration: Long =
            queryCursor.getLong(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[5]))
        val size: Long =
            queryCursor.getLong(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[6]))
        val orientation: Int =
            queryCursor.getInt(queryCursor.getColumnIndexOrThrow(MediaStoreQuery.projection[9]))
        // From Android 10 on, the path is a content URI built from the id; on earlier versions it
        // is the DATA column.
        val path: String? =
            if (isAndroidQ) buildContentUri(id) else queryCursor.getString(
                queryCursor.getColumnIndexOrThrow(
                    MediaStoreQuery.projection[8]
                )
            )
        // A GIF row with non-positive size is skipped without adding anything.
        if (MediaTypes.isGif(mimeType) && size <= 0) return
        var width = countWidth
        var height = countHeight
        if (orientation == 90 || orientation == 270) {
            width = countHeight
            height = countWidth
        }
        // The choose mode comes from the request parameters, not from the row.
        val media = LocalMedia(path, duration, param.chooseMode, mimeType, width, height, size)
        media.setModifyTime(lastModify)
        media.id = id
        result.add(media)

    }
}
