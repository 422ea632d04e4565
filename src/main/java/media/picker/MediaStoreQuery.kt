/*
 * Holds the MediaStore constants that MediaLoader uses for its queries: the files URI, the sort
 * orders, the column projection and the media_type values for selection args. The values "1" and
 * "3" fill media_type placeholders in the selection, image first and then video.
 */
package media.picker

import android.net.Uri
import android.provider.MediaStore

/**
 * 媒体选择器使用的 MediaStore 查询常量。
 */
class MediaStoreQuery {
    /**
     * Every member is a shared immutable reference. readMediaRow reads projection entries by
     * index, so the order of the projection columns must not change without updating it.
     */
    companion object {
        /** 同时包含图片和视频的 selectionArgs 列表。 */
        val allSelectionArgs: Array<String> =
            arrayOf(
                "1",
                "3",
            )

        /** 仅包含图片的 selectionArgs 列表。 */
        val imageSelectionArgs: Array<String> =
            arrayOf("1")

        /** 仅包含视频的 selectionArgs 列表。 */
        val videoSelectionArgs: Array<String> =
            arrayOf("3")

        /** 按 ID 倒序排序。 */
        val sortById: String = MediaStore.Files.FileColumns._ID + " DESC"

        /** 按修改时间倒序排序。 */
        val dateSortOrder: String = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

        /** MediaStore 文件索引使用的内容 URI。 */
        val filesUri: Uri = MediaStore.Files.getContentUri("external")

        /** MediaStore 查询返回的列。 */
        val projection: Array<String> =
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.ORIENTATION,
            )

    }
}
