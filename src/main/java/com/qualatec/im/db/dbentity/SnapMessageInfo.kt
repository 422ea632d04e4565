/*
 * Room entity for one row per snap message, keyed by its message UID, holding the conversation it
 * belongs to plus its countdown, sent and expired state.
 */
package com.qualatec.im.db.dbentity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val SNAP_MESSAGE_INFO_TABLE_NAME = "snap_message_info"

@Entity(tableName = SNAP_MESSAGE_INFO_TABLE_NAME, indices = [Index(value = ["message_uid"],
    unique = true)])
/**
 * Only the identifying fields are vals; start time, countdown and both flags are vars defaulting
 * to zero or false, so a row can be stored first and updated later.
 */
data class SnapMessageInfo(
    @PrimaryKey @ColumnInfo(name = "message_uid") val messageUid:String,
    @ColumnInfo(name = "message_direction") val messageDirection:Int,
    @ColumnInfo(name = "conversation_type") val conversationType:Int,
    @ColumnInfo(name = "target_id") val targetId:String,
    @ColumnInfo(name = "channel_id") val channelId:String,
    @ColumnInfo(name = "snap_start_time") var snapStartTime:Long = 0,
    @ColumnInfo(name = "countdown") var countdown:Int = 0,
    @ColumnInfo(name = "is_snap_message_sent") var isSnapMessageSent:Boolean = false,
    @ColumnInfo(name = "has_expired") var hasExpired:Boolean = false
    )
