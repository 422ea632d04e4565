/*
 * Room row recording a local file cached for a remote URL and a message, with owner and origin
 * flags and the file length.
 */
package com.qualatec.im.db.dbentity

import androidx.room.ColumnInfo
import androidx.room.Entity

const val CACHE_FILE_TABLE_NAME = "cache_file_path"
/**
 * The key spans URL, path and message id, so one URL may have rows for several messages or local
 * paths.
 */
@Entity(
    tableName = CACHE_FILE_TABLE_NAME,
    primaryKeys = ["remote_url" ,"local_path", "msg_id"]
)
class CacheFile (
    @ColumnInfo(name = "remote_url")
    val remoteUrl: String,
    @ColumnInfo(name = "local_path")
    val localPath: String,
    @ColumnInfo(name = "msg_id")
    val messageId: Int,
    @ColumnInfo(name = "channel_id")
    val channelId: String,
    @ColumnInfo(name = "target_id")
    val targetId: String,
    @ColumnInfo(name = "is_owner")
    val isOwner: Boolean,
    @ColumnInfo(name = "is_origin")
    val isOrigin: Boolean,
    @ColumnInfo(name = "file_length")
    val fileLength: Long
)
