/*
 * Room row linking a broadcast message to the private message delivered to one receiver, with its
 * send, delivery, read and played times.
 */
package com.qualatec.im.db.dbentity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val BROADCAST_INFO_TABLE_NAME = "im_broadcast_info"

/**
 * receive_message_uid is the primary key and also has a unique index, while broadcast_message_uid
 * is indexed without uniqueness, so one broadcast message can map to many receiver rows.
 */
@Entity(indices = [Index(value = ["receive_message_uid"], unique = true), Index(value = ["broadcast_message_uid"])], tableName = BROADCAST_INFO_TABLE_NAME)
data class BroadcastMessageInfoEntity (
    @ColumnInfo(name = "broadcast_id")
    val broadcastTargetId: String,
    @ColumnInfo(name = "broadcast_message_uid")
    val broadcastMsgUid: String,
    @ColumnInfo(name = "receiver_id")
    val privateTargetId: String,
    val channel: String,
    @PrimaryKey
    @ColumnInfo(name = "receive_message_uid")
    val privateMsgUId: String,
    @ColumnInfo(name = "send_time")
    val sentTime: Long,
    @ColumnInfo(name = "delivery_time")
    var deliverTime: Long,
    @ColumnInfo(name = "read_time")
    var readTime: Long,
    @ColumnInfo(name = "played_time")
    var playedTime: Long
)
